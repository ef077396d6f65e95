/*
 * Shrinks a picked image for upload. The bitmap is decoded at a power-of-two sample size first,
 * then scaled exactly to the size limit. It is saved as JPEG in the app cache and the new file is
 * returned. A single shared instance comes from getInstance, created the first time it is asked
 * for.
 */
package cn.synenor.rrwallet.operation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：上传前把选中的图片缩小，另存为 JPEG
 */
public class ImageFactory {

    /** 长边最大像素 */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale passed to compress.
     */
    private static final int QUALITY = 80;

    private static ImageFactory instance;

    private ImageFactory() {
    }

    public static synchronized ImageFactory getInstance() {
        if (instance == null) {
            instance = new ImageFactory();
        }
        return instance;
    }

    /**
     * 把 srcPath 的图片按比例缩小到长边不超过 MAX_SIDE，存为缓存目录下的 name.jpg 并返回该文件。
     * 同名文件已存在时在名字后加序号，连续调用不会互相覆盖。
     * 图片无法解码或压缩图片写入失败时返回原文件。
     */
    public File getZoomImageFile(Context context, String srcPath, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // The sample doubles while the halved size would still reach 1280. For a 5000x3000 image:
        // 5000/2 = 2500 ≥ 1280 gives 2; 5000/4 = 1250 stops, so it decodes at about 2500x1500. If
        // the bounds read fails, the sizes are negative and the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return new File(srcPath);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            // For the 2500x1500 decode: scale = 1280/2500 = 0.512, giving 1280x768.
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same bitmap, which must then not be recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        File dir = context.getCacheDir();
        File file = new File(dir, name + ".jpg");
        // Existing files are kept: name.jpg, then name_1.jpg, name_2.jpg, and so on, up to the
        // first free name.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + "_" + i + ".jpg");
        }
        FileOutputStream out = null;
        boolean ok = false;
        try {
            out = new FileOutputStream(file);
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
        } catch (IOException e) {
            ok = false;
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ok = false;
                    e.printStackTrace();
                }
            }
            // The bitmap is freed here whether or not the write worked; only the file is used
            // after this point.
            bitmap.recycle();
        }
        if (!ok) {
            // Removes a partly written file before falling back to the original path.
            file.delete();
            return new File(srcPath);
        }
        return file;
    }
}
