/*
 * Robolectric tests of the user-centre tab and the screens it leads to: the user's name, account
 * and unread dot; the personal QR code and what a scanned code opens; paged system messages;
 * avatar and nickname changes; and feedback validation. Each test signs in, opens the tab with
 * openUserCentre, and reads the tab's views through tab(). Next screens are built with next, taps
 * go through tapRow, and toasts are read with toast from UserCenterScreens. decode walks a view
 * tree depth-first and reads the first QR bitmap it finds with ZXing. pullUp drags a refresh
 * layout upward from near its bottom edge to load a list's next page.
 */
package cn.synenor.rrwallet.modules.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.CaptureActivity;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.databinding.FragmentUsercenterBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.transaction.transfer.TransferActivity;
import cn.synenor.rrwallet.modules.usercenter.feedback.FeedbackActivity;
import cn.synenor.rrwallet.modules.usercenter.personalinfo.ModifyUserNameActivity;
import cn.synenor.rrwallet.modules.usercenter.personalinfo.PersonalInfoActivity;
import cn.synenor.rrwallet.modules.usercenter.systemmessage.SystemMessageActivity;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserProfileActivity;
import cn.synenor.rrwallet.services.JPush;
import cn.synenor.rrwallet.util.SharePreferUtil;

import cn.jpush.android.api.JPushInterface;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import backend.Feedback;
import backend.Png;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The user centre tab: the user, the unread dot, the QR codes, system messages, personal info, feedback. */
public class UserCenterTest extends UserCenterScreens {

    private FragmentUsercenterBinding tab() {
        return binding(UserCenterFragment.newInstance());
    }

    @Test
    public void theTabShowsTheUserAndTheQrCodesLeadOn() throws Exception {
        String phone = newPhone();
        backend.addUser(phone, "123456").nickname = "小明";
        String other = newPhone();
        backend.addUser(other, "123456");
        signIn(phone, "123456");
        // The counter is reset first. The unread dot checked below then comes from the
        // notification-received broadcast sent to the app's own package.
        JPush.num = 0;
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(app.getPackageName()));
        DashboardActivity dashboard = openUserCentre();

        assertEquals("小明", tab().txtName.getText().toString());
        assertEquals(phone, tab().txtAccount.getText().toString());
        assertEquals(View.VISIBLE, tab().viewUnread.getVisibility());

        // My QR code says who I am.
        tab().getRoot().findViewById(R.id.img_qr).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        // The bitmap shown in the dialog decodes to "phone:" followed by the signed-in user's
        // phone number.
        assertEquals("phone:" + phone, decode(qr.getWindow().getDecorView()));
        qr.dismiss();

        // A scanned "phone:" code opens that user's profile, anything else the transfer screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tapRow(dashboard, "扫一扫");
        Intent scan = nextStarted(dashboard);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // receiveResult hands the scan result back to the dashboard as though the capture screen
        // had returned it.
        shadowOf(dashboard).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "phone:" + other));
        UserProfileActivity profile = next(dashboard, UserProfileActivity.class);
        assertTrue(shows(profile, "添加好友"));

        tapRow(dashboard, "扫一扫");
        scan = nextStarted(dashboard);
        String address = backend.user(other).address;
        // A wallet address has no "phone:" prefix, so it opens the transfer screen instead, with
        // the address passed in the "account" extra.
        shadowOf(dashboard).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, address));
        Intent transfer = nextStarted(dashboard);
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(address, transfer.getStringExtra("account"));
    }

    @Test
    public void systemMessagesArePagedAndOpenTheirPage() {
        String phone = signIn();
        // Twelve messages: the first page shows ten with the newest (消息12) at the top, and pulling
        // up loads the other two.
        for (int i = 1; i <= 12; i++) {
            backend.addSystemMessage(phone, "消息" + i, "内容" + i);
        }
        // A non-zero counter makes the unread dot visible when the tab opens.
        JPush.num = 3;
        DashboardActivity dashboard = openUserCentre();
        assertEquals(View.VISIBLE, tab().viewUnread.getVisibility());
        tab().getRoot().findViewById(R.id.img_notice).performClick();
        SystemMessageActivity messages = next(dashboard, SystemMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.list);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        waitUntil("the newest first", () -> shows(messages, "消息12"));

        pullUp(messages.findViewById(R.id.refresh), list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);

        // The pull left the list at its end, so it is scrolled back up to reach the newest row.
        list.scrollToPosition(0);
        waitUntil("the top", () -> shows(messages, "消息12"));
        tapRow(messages, "消息12");
        Intent page = nextStarted(messages);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The detail page's URL is built from the backend's base URL, followed by the message
        // detail path and its id.
        assertTrue(page.getDataString().startsWith(backend.url() + "h5/index.php/Message/detail/id/"));

        // Back on the tab, the unread dot is gone.
        resume(dashboard);
        assertEquals(View.GONE, tab().viewUnread.getVisibility());
    }

    @Test
    public void personalInfoChangesTheAvatarAndTheNickname() throws Exception {
        String phone = signIn();
        DashboardActivity dashboard = openUserCentre();
        tab().imgUserHead.performClick();
        PersonalInfoActivity info = next(dashboard, PersonalInfoActivity.class);

        // The picked picture is stored by the server and becomes the IM avatar.
        File picture = File.createTempFile("avatar", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), Png.solid(16, 0x3366cc));
        System.setProperty("rrwallet.photo", picture.getPath());
        tapRow(info, "头像");
        assertEquals(info.getString(R.string.head_update_success), toast());
        assertTrue(backend.user(phone).photo.startsWith(backend.url() + "Resouce/upload/"));
        // The uploaded photo's URL must also become the avatar in the IM SDK's user info.
        assertEquals(backend.user(phone).photo, NIMClient.getService(UserService.class).getUserInfo(phone).getAvatar());

        // Without a nickname the row shows the phone number, and the edit screen opens with that
        // number filled in.
        tapRow(info, phone);
        ModifyUserNameActivity modify = next(info, ModifyUserNameActivity.class);
        EditText name = modify.findViewById(R.id.edt_username);
        assertEquals(phone, name.getText().toString());
        // The field is cleared first so the typed text replaces the filled-in number.
        name.setText("");
        type(name, "新昵称");
        modify.findViewById(R.id.btn_modify).performClick();
        waitUntil("the screen closes", modify::isFinishing);
        assertEquals("新昵称", backend.user(phone).nickname);
        // The new name is stored both on the server and in the local user record.
        assertEquals("新昵称", UserInfoDao.getData(SharePreferUtil.getUserId()).getUser());
        resume(info);
        assertTrue(shows(info, "新昵称"));
        resume(dashboard);
        waitUntil("the tab shows the new name", () -> "新昵称".contentEquals(tab().txtName.getText()));
    }

    @Test
    public void feedbackNeedsTextAndAValidPhone() {
        String phone = signIn();
        DashboardActivity dashboard = openUserCentre();
        tapRow(dashboard, "意见反馈");
        FeedbackActivity feedback = next(dashboard, FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.edit_feedback);
        EditText contact = feedback.findViewById(R.id.edit_phone);
        View send = feedback.findViewById(R.id.btn_commit);
        // The send button is enabled only by non-blank feedback text, so spaces alone keep it
        // disabled.
        assertFalse(send.isEnabled());
        type(text, "  ");
        assertFalse(send.isEnabled());

        type(text, "转账很好用");
        assertTrue(send.isEnabled());
        // A five-digit contact is rejected with the error_invalid_email message, and no feedback
        // from this user reaches the backend.
        type(contact, "12345");
        send.performClick();
        assertEquals(feedback.getString(R.string.error_invalid_email), toast());
        assertTrue(backend.state().feedback.stream().noneMatch(sent -> sent.user == backend.user(phone)));

        contact.setText("13800138000");
        send.performClick();
        waitUntil("the screen closes", feedback::isFinishing);
        assertEquals("提交成功！", toast());
        // The newest feedback entry is the last one in the backend's list.
        Feedback sent = backend.state().feedback.get(backend.state().feedback.size() - 1);
        assertEquals(backend.user(phone), sent.user);
        assertEquals("转账很好用", sent.comments);
        assertEquals("13800138000", sent.phone);
    }

    /** The text of the QR code an ImageView under root shows. */
    private static String decode(View root) throws Exception {
        // The match is an ImageView whose drawable is a BitmapDrawable, because only that exposes
        // the pixels to decode.
        if (root instanceof ImageView && ((ImageView) root).getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) root).getDrawable()).getBitmap();
            // The ARGB pixels are copied row by row into one array, binarized, and read by ZXing's
            // QR reader. decode throws when no code is found in the bitmap.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        }
        // Children are searched depth-first in order, and the first one that yields text wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String text = decode(((ViewGroup) root).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        // null means this branch holds no bitmap image.
        return null;
    }

    /** A finger pulling the list up from its end. */
    private static void pullUp(View refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        float x = refresh.getWidth() / 2f;
        // The press starts 10 pixels above the layout's bottom edge, then moves 100 and 400 pixels
        // up, with events 50 ms apart.
        float y = refresh.getHeight() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        float[] ys = {y, y - 100, y - 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], x, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }
}
