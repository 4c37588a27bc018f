/*
 * Reads display metrics and converts pixels to dp by dividing by density. For example, a 1080 px
 * wide screen at density 3 gives an express width of 360 dp.
 */
package com.template.muiq.ppt.ad;

import android.content.Context;

// Screen size in pixels and the matching ad sizes in dp.
public class ScreenHelper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    /**
     * phoneHeight is taken in pixels. For example, 1920 px at density 2.75 gives about 698.2 dp.
     */
    public static float getExpressHeight(Context context, int phoneHeight) {
        return phoneHeight / context.getResources().getDisplayMetrics().density;
    }
}
