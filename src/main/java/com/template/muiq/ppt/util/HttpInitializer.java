package com.template.muiq.ppt.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.b.b;
import l.f.i.r;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .build();

    /**
     * Sets 10-second connect, read and write timeouts and keeps cookies in a file under the
     * external cache directory.
     */
    public static void init(Application context) {
        // 配置 OkHttp
        File cookieStore = new File(context.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cookieStore))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        r.q(client);

        r.t(true, true);
        l.e_2.h(new File(context.getExternalCacheDir(), "RxHttpCache"), 100 * 1000, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");
    }

}
