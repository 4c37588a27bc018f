// Stand-in for the HTTP library's entry point: request factories and global settings.
package l.f.i;

import okhttp3.OkHttpClient;

public class r {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    public static t m(String url) {
        return new t(url, false);
    }

    public static t r(String url) {
        return new t(url, true);
    }

    public static void q(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void t(boolean debugLog, boolean segmentPrint) {
        debug = debugLog;
    }
}
