/* Stand-in for Facebook Fresco (image loading): its SoLoader cannot start under Robolectric. */
package com.facebook.drawee.controller;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

import java.util.concurrent.atomic.AtomicInteger;

/** One image request: its id, its URI and the listener told when the image is set. */
public class AbstractDraweeController implements DraweeController {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final String id = "controller_" + NEXT_ID.incrementAndGet();
    private final Uri uri;
    private final ControllerListener listener;

    public AbstractDraweeController(Uri uri, ControllerListener listener) {
        this.uri = uri;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    public ControllerListener getControllerListener() {
        return listener;
    }
}
