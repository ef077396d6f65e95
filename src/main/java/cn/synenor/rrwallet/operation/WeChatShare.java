package cn.synenor.rrwallet.operation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shares a link page to WeChat. Runs on a worker thread, because the picture is downloaded to make
 * the thumbnail.
 */
public class WeChatShare implements Runnable {
    private static final int THUMB_SIZE = 100;
    private boolean flag;
    private IWXAPI api;
    private String url;
    private String title;
    private String desc;
    private String icon;

    /**
     * @param flag true shares to the moments (朋友圈), false to a chat
     */
    public WeChatShare(boolean flag, IWXAPI api, String url, String title, String desc, String icon, Context context) {
        this.flag = flag;
        this.api = api;
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.icon = icon;
    }

    @Override
    public void run() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        byte[] thumb = thumb();
        if (thumb != null) {
            msg.thumbData = thumb;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = flag ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * The picture scaled to 100 x 100 as JPEG, or null when it cannot be loaded.
     */
    private byte[] thumb() {
        if (icon == null) return null;
        try (InputStream in = new URL(icon).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
