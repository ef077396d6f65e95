/* Stand-in for Facebook Fresco (image loading): its SoLoader cannot start under Robolectric. */
package com.facebook.cache.common;

/** The cache key of an image: its URI text. */
public class CacheKey {
    private final String uriString;

    public CacheKey(String uriString) {
        this.uriString = uriString;
    }

    public String getUriString() {
        return uriString;
    }
}
