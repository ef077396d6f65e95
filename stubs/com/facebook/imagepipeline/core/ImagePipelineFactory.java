/* Stand-in for Facebook Fresco (image loading): its SoLoader cannot start under Robolectric. */
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fetches images: http(s) into the disk cache, file:// as they are. */
public class ImagePipelineFactory {
    private final FileCache mainFileCache;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ImagePipelineFactory(Context context) {
        mainFileCache = new FileCache(new File(context.getCacheDir(), "image_cache"));
    }

    public FileCache getMainFileCache() {
        return mainFileCache;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** Runs on the executor: the local file holding the image of the URI. */
    public File fetch(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // This cache has no size limit or eviction, unlike Fresco's disk cache, which trims old
        // entries past its size.
        File file = mainFileCache.fileFor(new CacheKey(uri.toString()));
        if (!file.exists()) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            } finally {
                connection.disconnect();
            }
        }
        return file;
    }
}
