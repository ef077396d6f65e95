package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

/**
 * Stand-in for the NetEase IM UI kit's picker screen (no gallery or camera here): it picks the file
 * named by the system property rrwallet.photo (RESULT_OK, extra "file_path"), else cancels.
 */
public class PickImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("rrwallet.photo");
        if (path != null && new File(path).isFile()) {
            setResult(RESULT_OK, new Intent().putExtra("file_path", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
