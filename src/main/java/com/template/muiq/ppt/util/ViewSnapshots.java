/*
 * Renders the view's current content into a new ARGB_8888 bitmap that the caller owns. A view that
 * has not been laid out yet has width and height 0, and then yields a blank 1x1 bitmap.
 */
package com.template.muiq.ppt.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

// Draws a view into a new bitmap of its size (at least 1x1).
public class ViewSnapshots {

    public static Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
