package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Stand-in for the NetEase IM UI kit's avatar view. Nothing is loaded from the network: an avatar
 * that is a local file (see NosService) is shown, otherwise a round placeholder coloured per account.
 */
public class HeadImageView extends ImageView {
    private static final int[] COLORS = {0xff5b8def, 0xff4caf50, 0xffff9800, 0xff9c27b0, 0xff009688, 0xffe91e63};

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBuddyAvatar(String account) {
        NimUserInfo info = account == null ? null : NIMClient.getService(UserService.class).getUserInfo(account);
        String avatar = info == null ? null : info.getAvatar();
        if (avatar != null && avatar.startsWith("file:")) {
            Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(avatar).getPath());
            if (bitmap != null) {
                setImageBitmap(bitmap);
                return;
            }
        }
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(account == null ? 0xffcccccc : COLORS[(account.hashCode() & 0x7fffffff) % COLORS.length]);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        circle.setIntrinsicWidth(size);
        circle.setIntrinsicHeight(size);
        setImageDrawable(circle);
    }
}
