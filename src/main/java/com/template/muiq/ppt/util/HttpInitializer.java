/*
 * Builds the OkHttp client at startup with a cookie store file in the external cache directory and
 * 10-second connect, read and write timeouts. When the property is set, it adds an interceptor
 * that redirects every request to another origin. It then passes the client to r.q before the
 * remaining setup calls.
 */
package com.template.muiq.ppt.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.b.b;
import l.f.i.r;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class HttpInitializer {
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .build();

    public static void init(Application context) {
        // 配置 OkHttp
        File cookieStore = new File(context.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cookieStore))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Optional -Dppt.http.origin=http://127.0.0.1:PORT (the stub server): every request goes to that origin, same
        // path and query; a lone '%' (TemplateActivity's "%@") is escaped, as the JDK server there rejects it.
        HttpUrl to = HttpUrl.parse(System.getProperty("ppt.http.origin", ""));
        // HttpUrl.parse returns null for the empty default, so without the property no interceptor
        // is added.
        if (to != null) client = client.newBuilder().addInterceptor(c -> {
            HttpUrl u = c.request().url();
            // Only a '%' not followed by two hex digits becomes "%25": "a=%@" turns into "a=%25@",
            // while "a=%41" stays as it is, and a missing query stays absent.
            String q = u.encodedQuery() == null ? null : u.encodedQuery().replaceAll("%(?![0-9A-Fa-f]{2})", "%25");
            return c.proceed(c.request().newBuilder().url(u.newBuilder().scheme(to.scheme()).host(to.host())
                    .port(to.port()).encodedQuery(q).build()).build());
        }).build();

        r.q(client);

        r.t(true, true);
        l.e_2.h(new File(context.getExternalCacheDir(), "RxHttpCache"), 100 * 1000, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");
    }

}
