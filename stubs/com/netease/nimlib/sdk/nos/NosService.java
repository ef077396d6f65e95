package com.netease.nimlib.sdk.nos;

import android.net.Uri;

import com.netease.nimlib.NimFuture;
import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;

/**
 * Stand-in for the NIM SDK's file storage (NOS): nothing is sent anywhere; the URL of an upload is
 * the local file's own file:// URL, which HeadImageView can show.
 */
public class NosService {
    public AbortableFuture<String> upload(File file, String mimeType) {
        if (!file.isFile()) {
            return NimFuture.failed(404);
        }
        return NimFuture.ok(Uri.fromFile(file).toString());
    }
}
