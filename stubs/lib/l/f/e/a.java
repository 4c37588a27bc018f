// Stand-in for the HTTP library's cookie store: cookies in memory, persisted one per line in a file.
package l.f.e;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public a(File file) {
        this.file = file;
        // Each line: the cookie's domain, a tab, then the cookie in Set-Cookie form.
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            for (String line; (line = in.readLine()) != null; ) {
                int tab = line.indexOf('\t');
                if (tab > 0) {
                    Cookie cookie = Cookie.parse(HttpUrl.get("http://" + line.substring(0, tab) + "/"), line.substring(tab + 1));
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            }
        } catch (IOException | IllegalArgumentException ignored) {
        }
        dropExpired();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie c : received) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path())) {
                    it.remove();
                }
            }
            cookies.add(c);
        }
        dropExpired();
        try (Writer out = new FileWriter(file)) {
            for (Cookie c : cookies) {
                out.write(c.domain() + "\t" + c + "\n");
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        dropExpired();
        List<Cookie> matching = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.matches(url)) {
                matching.add(c);
            }
        }
        return matching;
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        cookies.removeIf(c -> c.expiresAt() < now);
    }
}
