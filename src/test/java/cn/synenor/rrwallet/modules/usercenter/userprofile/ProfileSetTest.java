/*
 * Checks a friend's profile settings through one walk. The friend is reached by faking the
 * scanner's result with "phone:" plus the friend's number, then added. On the settings screen the
 * black-list switch is toggled and checked against NIM's FriendService, and the complaint row is
 * checked to open FeedbackActivity. The screen is then reopened to see the switch read back, and
 * the friend is deleted through a confirm dialog, which finishes the screen with result code 1.
 */
package cn.synenor.rrwallet.modules.usercenter.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Switch;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.usercenter.UserCenterScreens;
import cn.synenor.rrwallet.modules.usercenter.feedback.FeedbackActivity;

import com.google.zxing.client.android.Intents;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A friend's profile settings, reached by scanning the friend's QR code: black list, complaint, delete. */
public class ProfileSetTest extends UserCenterScreens {

    @Test
    public void aFriendIsBlockedReportedAndDeleted() {
        String friend = newPhone();
        backend.addUser(friend, "123456");
        signIn();
        DashboardActivity dashboard = openUserCentre();
        // The camera permission is granted up front, so tapping the scan row starts the scanner
        // instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tapRow(dashboard, "扫一扫");
        // Stands in for the scanner: the result is delivered to the dashboard with a
        // "phone:<number>" payload.
        shadowOf(dashboard).receiveResult(nextStarted(dashboard), Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "phone:" + friend));
        UserProfileActivity profile = next(dashboard, UserProfileActivity.class);
        tapRow(profile, "添加好友");
        assertEquals("添加好友成功", toast());
        FriendService friends = NIMClient.getService(FriendService.class);
        assertTrue(friends.isMyFriend(friend));

        tapRow(profile, "资料设置");
        ProfileSetActivity settings = next(profile, ProfileSetActivity.class);
        Switch black = settings.findViewById(R.id.switch_black);
        assertFalse(black.isChecked());
        // idle() lets the switch's handler reach NIM before the black list is read.
        black.performClick();
        idle();
        assertTrue(friends.getBlackList().contains(friend));
        tapRow(settings, "投诉");
        assertEquals(FeedbackActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        // Opened again, the switch shows the black list as it is.
        tapRow(profile, "资料设置");
        settings = next(profile, ProfileSetActivity.class);
        // A fresh ProfileSetActivity shows the switch checked, so its state comes from the black
        // list, not from the earlier instance.
        assertTrue(((Switch) settings.findViewById(R.id.switch_black)).isChecked());
        tapRow(settings, "删除好友");
        assertEquals("确认删除该好友么？", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(friends.isMyFriend(friend));
        assertTrue(settings.isFinishing());
        // Besides finishing, the screen returns result code 1 to the profile that started it.
        assertEquals(1, shadowOf(settings).getResultCode());
    }
}
