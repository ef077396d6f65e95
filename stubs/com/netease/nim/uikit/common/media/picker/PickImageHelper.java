package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;

/**
 * Stand-in for the NetEase IM UI kit's image picker: starts PickImageActivity for a result whose
 * extra "file_path" is the picked file. Cropping is not done.
 */
public class PickImageHelper {
    public static class PickImageOption {
        public int titleResId;
        public boolean multiSelect;
        public boolean crop;
        public int cropOutputImageWidth;
        public int cropOutputImageHeight;
    }

    public static void pickImage(Context context, int requestCode, PickImageOption option) {
        ((Activity) context).startActivityForResult(new Intent(context, PickImageActivity.class), requestCode);
    }
}
