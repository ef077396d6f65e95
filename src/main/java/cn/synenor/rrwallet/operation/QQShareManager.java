/*
 * Builds the parameter bundle for the Tencent SDK and sends a link share either to a QQ friend or
 * to QZone. Results go to the listener given at construction. setInfo must run before share,
 * because share reads the url, picture and title that setInfo stores, while desc is passed on each
 * call. The two branches use different key sets and picture forms.
 */
package cn.synenor.rrwallet.operation;

import android.app.Activity;
import android.os.Bundle;

import cn.synenor.rrwallet.R;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * Shares a link with its title, picture and description to QQ: to a friend or to QZone.
 */
public class QQShareManager {
    private Tencent mTencent;
    private Activity activity;
    private IUiListener listener;
    private String url;
    private String icon;
    private String title;

    public QQShareManager(Tencent tencent, Activity activity, IUiListener listener) {
        this.mTencent = tencent;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * These values are read by every later share call until they are set again. Nothing is checked
     * here, so null values go into the bundle as they are.
     */
    public void setInfo(String url, String icon, String title) {
        this.url = url;
        this.icon = icon;
        this.title = title;
    }

    /**
     * @param flag true shares to a QQ friend, false to QZone
     */
    public void share(boolean flag, String desc) {
        Bundle params = new Bundle();
        if (flag) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, icon);
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
            mTencent.shareToQQ(activity, params, listener);
        } else {
            params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, desc);
            params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
            // QZone takes the picture as a list, and a null icon gives an empty list rather than a
            // list holding null.
            ArrayList<String> images = new ArrayList<>();
            if (icon != null) {
                images.add(icon);
            }
            params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
            mTencent.shareToQzone(activity, params, listener);
        }
    }
}
