/*
 * A per-folder string cache: get returns one shared instance per folder path, and each key's value
 * lives in its own UTF-8 file named by the key's hashCode.
 */
package cn.synenor.rrwallet.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * A small string cache kept as one file per key in a folder of the app's cache directory.
 */
public class ACache {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final HashMap<String, ACache> caches = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // Keyed by absolute path, so two calls with the same name share one instance and its lock.
        ACache cache = caches.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            caches.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        File file = file(key);
        if (value == null) {
            // Storing null removes the entry, so a later getAsString returns null.
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            // A failed write removes the partial file, so readers see no value rather than cut
            // text.
            file.delete();
        }
    }

    /**
     * Null when nothing is stored under key.
     */
    public synchronized String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so this loops until the buffer fills or the
            // stream ends; a file that shrank meanwhile yields only the bytes read.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
