// Stand-in for the QMUI arch module set-up: remembers the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class g_2 {
    static Application application;

    public static void d(Application app) {
        application = app;
    }
}
