// Stand-in for the HTTP library's request: OkHttp call run on RxJava's io scheduler, Gson parsing.
package l.f.i;

import android.util.Log;

import com.google.gson.Gson;
import com.template.muiq.ppt.entity.ApiConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import l.e_2;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class t {
    private final String url;
    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();

    t(String url, boolean post) {
        this.url = url.startsWith("http://") || url.startsWith("https://") ? url : ApiConfig.baseUrl + url;
        this.post = post;
    }

    public t u(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> {
            File cache = e_2.file(post ? "POST" : "GET", url, params);
            String body = null;
            try (Response response = execute()) {
                body = response.body().string();
            } catch (IOException e) {
                if (cache == null || !cache.exists()) {
                    throw e;
                }
            }
            if (body == null) {
                try (BufferedSource in = Okio.buffer(Okio.source(cache))) {
                    body = in.readUtf8();
                }
            } else if (cache != null) {
                try (BufferedSink sink = Okio.buffer(Okio.sink(cache))) {
                    sink.writeUtf8(body);
                }
                e_2.trim();
            }
            if (r.debug) {
                Log.d("RxHttp", url + " -> " + body);
            }
            return new Gson().fromJson(body, type);
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> c(String destPath) {
        return Observable.fromCallable(() -> {
            File file = new File(destPath);
            try (Response response = execute(); BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            } catch (Exception e) {
                file.delete();
                throw e;
            }
            return destPath;
        }).subscribeOn(Schedulers.io());
    }

    private Response execute() throws IOException {
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.addQueryParameter(e.getKey(), e.getValue());
            }
            request.url(query.build());
        }
        if (r.debug) {
            Log.d("RxHttp", (post ? "POST " : "GET ") + url + " " + params);
        }
        Response response = r.client.newCall(request.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            // RxHttp throws its HttpStatusCodeException for such replies; here it is an
            // IllegalStateException, which is not an IOException, so b never falls back to the
            // cache for it.
            throw new IllegalStateException("HTTP " + response.code() + " " + url);
        }
        return response;
    }
}
