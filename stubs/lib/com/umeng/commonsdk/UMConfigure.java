// Stand-in for the UMeng analytics set-up: records what it was given, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    static String appKey;
    static String channel;
    static boolean initialized;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    /**
     * Ignores deviceType and pushSecret, which UMeng's own init uses.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
    }
}
