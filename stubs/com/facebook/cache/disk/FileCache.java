/* Stand-in for Facebook Fresco (image loading): its SoLoader cannot start under Robolectric. */
package com.facebook.cache.disk;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;

import java.io.File;

/** The disk cache: one file per image URI, named by the URI's hash. */
public class FileCache {
    private final File dir;

    public FileCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public File fileFor(CacheKey key) {
        return new File(dir, Integer.toHexString(key.getUriString().hashCode()) + ".cnt");
    }

    /** The cached file of the key, or null when the image has not been fetched. */
    public BinaryResource getResource(CacheKey key) {
        File file = fileFor(key);
        return file.exists() ? new FileBinaryResource(file) : null;
    }
}
