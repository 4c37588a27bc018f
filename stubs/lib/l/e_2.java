// Stand-in for the HTTP library's cache settings: bodies kept as files, keyed by request.
package l;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import l.f.b.b;

import okio.ByteString;

public class e_2 {
    private static File dir;
    private static long maxSize;
    private static b mode = b.ONLY_NETWORK;
    private static final Set<String> ignored = new HashSet<>();

    public static void h(File cacheDir, long size, b cacheMode) {
        dir = cacheDir;
        maxSize = size;
        mode = cacheMode;
    }

    public static void j(String... params) {
        ignored.addAll(Arrays.asList(params));
    }

    /** The file a request's body is kept in, or null when bodies are not kept. */
    public static File file(String method, String url, Map<String, String> params) {
        if (mode != b.REQUEST_NETWORK_FAILED_READ_CACHE || dir == null) {
            return null;
        }
        StringBuilder key = new StringBuilder(method).append(' ').append(url);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!ignored.contains(e.getKey())) {
                key.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        dir.mkdirs();
        return new File(dir, ByteString.encodeUtf8(key.toString()).md5().hex());
    }

    /** Deletes the oldest kept bodies while the cache is over its size. */
    public static synchronized void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
