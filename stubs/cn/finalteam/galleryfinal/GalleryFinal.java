// Stand-in for cn.finalteam.galleryfinal.GalleryFinal (GalleryFinal photo picker). There is no
// gallery to pick from here: openGallerySingle "picks" the image file named by the system property
// rrwallet.photo (a file path) and hands it to onHanlderSuccess; without the property, or if that
// file does not exist, onHanlderFailure is called. Either answer comes later on the main thread, as
// after the picker screen.
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    public static void openGallerySingle(final int requestCode, final OnHanlderResultCallback callback) {
        String path = System.getProperty("rrwallet.photo");
        final File file = path == null ? null : new File(path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file == null || !file.isFile()) {
                    callback.onHanlderFailure(requestCode, "没有选择图片");
                    return;
                }
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(file.getAbsolutePath());
                List<PhotoInfo> list = new ArrayList<>();
                list.add(photo);
                callback.onHanlderSuccess(requestCode, list);
            }
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
