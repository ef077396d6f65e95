/* Stand-in for Facebook Fresco (image loading): its SoLoader cannot start under Robolectric. */
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {
    private final Uri uri;

    private ImageRequest(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequest fromUri(Uri uri) {
        return new ImageRequest(uri);
    }

    public Uri getSourceUri() {
        return uri;
    }
}
