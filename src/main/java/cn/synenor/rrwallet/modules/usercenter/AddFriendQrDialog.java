/*
 * Builds a title-less dialog in code: a vertical layout holding a square QR image with a hint line
 * below it. The QR content is read once, in the constructor, from the local user record of the
 * stored user id. A phone changed later therefore shows only in a newly created dialog.
 */
package cn.synenor.rrwallet.modules.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.util.DisplayUtils;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Shows the user's own QR code, "phone:" followed by the phone of the local user record. Scanning
 * it in the user center opens this user's profile (UserCenterFragment.onActivityResult).
 */
public class AddFriendQrDialog extends Dialog {

    public AddFriendQrDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The 15 dp padding and the 220 dp QR square are converted to pixels for the screen
        // density.
        int padding = DisplayUtils.dip2px(15);
        int size = DisplayUtils.dip2px(220);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        ImageView qrImage = new ImageView(context);
        // By Java string concatenation, a null phone gives the text "phone:null".
        String content = "phone:" + UserInfoDao.getData(SharePreferUtil.getUserId()).getPhone();
        try {
            qrImage.setImageBitmap(new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, size, size));
        } catch (WriterException e) {
            MLog.d("AddFriendQrDialog", e.toString());
        }
        // The layout params fix the view at the same size as the bitmap, so the code is not
        // scaled.
        layout.addView(qrImage, new LinearLayout.LayoutParams(size, size));

        TextView hintTxt = new TextView(context);
        hintTxt.setText("扫一扫上面的二维码，加我为好友");
        hintTxt.setTextColor(0xff4a4a4a);
        hintTxt.setPadding(0, padding, 0, 0);
        layout.addView(hintTxt);

        setContentView(layout);
    }
}
