/*
 * Central navigation helpers that build an Intent, attach the extras the target screen reads under
 * fixed string keys, and start that screen from the caller. Nearly every public method creates a
 * fresh Intent, adds zero or more extras, and hands off to one of three private launchers. One
 * launcher is for an Activity and adds a slide transition, one is for a plain Context without it,
 * and one launches for a result tagged with a request-code constant. The class keeps no state.
 * toDashboard and toLogin ask ActivityTaskManager to close activities before starting the new
 * screen, and toBrowser resolves an implicit VIEW intent instead of naming a class.
 */
package cn.synenor.rrwallet.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.ForgetActivity;
import cn.synenor.rrwallet.activities.ManageActivity;
import cn.synenor.rrwallet.activities.RegisterActivity;
import cn.synenor.rrwallet.modules.coupon.MyCouponActivity;
import cn.synenor.rrwallet.modules.coupon.TicketInfoActivity;
import cn.synenor.rrwallet.modules.coupon.TicketListActivity;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.modules.friend.FriendSelectorActivity;
import cn.synenor.rrwallet.modules.friend.SearchFriendActivity;
import cn.synenor.rrwallet.modules.friend.friend.AddFriendActivity;
import cn.synenor.rrwallet.modules.friend.friend.FriendActivity;
import cn.synenor.rrwallet.modules.friend.friend.NewFriendActivity;
import cn.synenor.rrwallet.modules.friend.friend.search.SearchFriendBean;
import cn.synenor.rrwallet.modules.friend.friend.search.SearchResultActivity;
import cn.synenor.rrwallet.modules.friend.locality.LocateActivity;
import cn.synenor.rrwallet.modules.friend.locality.NavActivity;
import cn.synenor.rrwallet.modules.login.LoginActivity;
import cn.synenor.rrwallet.modules.map.RedPacket.RedPacketInfoActivity;
import cn.synenor.rrwallet.modules.map.searchlocate.SearchLocateActivity;
import cn.synenor.rrwallet.modules.transaction.BuyCoin.BuyCoinActivity;
import cn.synenor.rrwallet.modules.transaction.BuyRecord.BuyRecordActivity;
import cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordActivity;
import cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressActivity;
import cn.synenor.rrwallet.modules.transaction.redbaket.RedBacketActivity;
import cn.synenor.rrwallet.modules.transaction.transfer.TransferActivity;
import cn.synenor.rrwallet.modules.transaction.transferrecord.TransferRecordActivity;
import cn.synenor.rrwallet.modules.usercenter.SettingActivity;
import cn.synenor.rrwallet.modules.usercenter.accountsecurity.AccountSecurityActivity;
import cn.synenor.rrwallet.modules.usercenter.accountsecurity.AuthPhoneActivity;
import cn.synenor.rrwallet.modules.usercenter.accountsecurity.SocialAccountActivity;
import cn.synenor.rrwallet.modules.usercenter.blacklist.BlackListActivity;
import cn.synenor.rrwallet.modules.usercenter.feedback.FeedbackActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantApplyActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantIntroductoryActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantManagerActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADEditorActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADManagerActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity.AddCouponsActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity.CouponsManagerActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity.ReceiveCouponInfoActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketManagerActivity;
import cn.synenor.rrwallet.modules.usercenter.personalinfo.ModifyUserNameActivity;
import cn.synenor.rrwallet.modules.usercenter.personalinfo.PersonalInfoActivity;
import cn.synenor.rrwallet.modules.usercenter.systemmessage.SystemMessageActivity;
import cn.synenor.rrwallet.modules.usercenter.userprofile.ProfileSetActivity;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserProfileActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class JumpHelper
{

    /**
     * Request codes passed to startActivityForResult, which the caller's onActivityResult compares
     * against. TICKET_INFO is shared by toTicketList, toTicketInfo and toMyCoupon, so a result
     * arriving with code 3 does not by itself tell which of those three screens returned.
     */
    public static final int PROFILE_SET = 0x01;
    public static final int REQUEST_CODE_ADVANCED = 0x02;
    public static final int TICKET_INFO=0x03;
    /**
     * Request code used only by toSearchLocate for its result.
     */
    public static final int LOCATION = 0x04;

    /**
     * Starts className from an Activity and then applies the right_in/left_out slide.
     * overridePendingTransition only takes effect when called directly after startActivity, so
     * these two calls must stay in this order. A null activity or class makes the call a silent
     * no-op: nothing starts and no error is raised.
     */
    private static void toActivity(Activity activity, Intent intent, Class<? extends Activity> className)
    {
        if (activity == null || className == null)
        {
            return;
        }

        // setClass makes the intent explicit and replaces any component already set, so extras
        // added earlier are kept but the target is always className.
        intent.setClass(activity, className);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Context overload for callers that hold no Activity, such as toUserProfile, toLocate and
     * toNav. Context has no overridePendingTransition, so these launches use the default
     * animation. Overloads are chosen by static type, so an Activity passed as a Context parameter
     * still lands here. It has the same silent return on null input.
     */
    private static void toActivity(Context activity, Intent intent, Class<? extends Activity> className)
    {
        if (activity == null || className == null)
        {
            return;
        }

        intent.setClass(activity, className);
        activity.startActivity(intent);
    }

    /**
     * For-result launch: the started screen's result comes back to this activity's
     * onActivityResult with the given request code. It keeps the same null guard and slide as
     * toActivity, so if activity is null the caller never receives any result.
     */
    private static void toAtivityForResult(Activity activity, Intent intent, Class<? extends Activity> className,
                                           int request)
    {
        if (activity == null || className == null)
        {
            return;
        }

        intent.setClass(activity, className);
        activity.startActivityForResult(intent, request);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    public static void toRegister(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, RegisterActivity.class);
    }

    public static void toReset(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, ForgetActivity.class);
    }

    /**
     * closeAllActivity is requested first and DashboardActivity is started afterwards from the
     * passed activity, so the activity reference must still be usable after the close call.
     */
    public static void toDashboard(Activity activity)
    {
        ActivityTaskManager.getInstance().closeAllActivity();
        Intent intent = new Intent();
        toActivity(activity, intent, DashboardActivity.class);
    }

    /**
     * Same close-then-start order as toDashboard, with an MLog entry first, ending on
     * LoginActivity.
     */
    public static void toLogin(Activity activity)
    {
        MLog.d("toLogin", "toLogin");
        ActivityTaskManager.getInstance().closeAllActivity();
        Intent intent = new Intent();
        toActivity(activity, intent, LoginActivity.class);
    }

    public static void toMessage(Activity activity, String num)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, SystemMessageActivity.class);
    }

    /**
     * The int goes under the "type" key, which the receiving screen must read with the same name.
     * The result returns with TICKET_INFO.
     */
    public static void toTicketList(Activity activity, int type)
    {
        Intent intent = new Intent();
        intent.putExtra("type",type);
        toAtivityForResult(activity, intent, TicketListActivity.class, TICKET_INFO);

    }
    public static void toTicketInfo(Activity activity, CouponBean coupon)
    {
        Intent intent = new Intent();
        // CouponBean goes through whichever putExtra overload its type qualifies for, Serializable
        // or Parcelable, and is read back under "coupon".
        intent.putExtra("coupon",coupon);
        toAtivityForResult(activity, intent, TicketInfoActivity.class, TICKET_INFO);

    }


    public static void toSetting(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, SettingActivity.class);
    }

    /**
     * BigDecimal is Serializable but not Parcelable, so "money" is stored through the Serializable
     * overload. The receiver must use getSerializableExtra and a cast, not a numeric getter.
     */
    public static void toRedDMA(Activity activity, String id, BigDecimal num)
    {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("money", num);
        toActivity(activity, intent, RedPacketInfoActivity.class);
    }

    /**
     * The merchant goes under "info", the same key toMerchantApply, toMerchantManager and
     * toADEditor use for their beans.
     */
    public static void toBusinessManage(Activity activity, MerchantBean merchant)
    {
        Intent intent = new Intent();
        intent.putExtra("info", merchant);
        toActivity(activity, intent, ManageActivity.class);
    }
    public static void toMyCoupon(Activity activity)
    {
        Intent intent = new Intent();
        // Result returns with TICKET_INFO, the same code as the two ticket screens.
        toAtivityForResult(activity, intent, MyCouponActivity.class, TICKET_INFO);
    }
    /**
     * Takes a Context so it can be called without an Activity reference. It therefore routes to
     * the Context launcher and gets no slide transition.
     */
    public static void toUserProfile(Context activity, String account)
    {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        toActivity(activity, intent, UserProfileActivity.class);
    }
    public static void toLocate(Context context){
        Intent intent = new Intent();
        toActivity(context,intent, LocateActivity.class);
    }


    public static void toFriend(Activity activity){
        Intent intent = new Intent();
        toActivity(activity,intent, FriendActivity.class);
    }

    /**
     * Coordinates go in as primitive double extras, so the receiver reads them with getDoubleExtra
     * and a default. The parameter order here is longitude first, unlike the latitude-first
     * MapUtils constructor.
     */
    public static void  toNav(Context context, double longitude, double latitude, String address){
        Intent intent = new Intent();
        intent.putExtra("longitude",longitude);
        intent.putExtra("latitude",latitude);
        intent.putExtra("address",address);
        toActivity(context,intent,NavActivity.class);
    }

    public static void toNewFriend(Activity activity){
        Intent intent = new Intent();
        toActivity(activity,intent, NewFriendActivity.class);
    }
    public static void toAddFriend(Activity activity){
        Intent intent = new Intent();
        toActivity(activity,intent, AddFriendActivity.class);
    }

    /**
     * Phone comes first and the activity second. The one-argument overload starts the same screen
     * without this extra, so the receiver gets null from getStringExtra("phone") in that case.
     */
    public static void toAddFriend(String phone,Activity activity){
        Intent intent = new Intent();
        intent.putExtra("phone",phone);
        toActivity(activity,intent, AddFriendActivity.class);
    }
    /**
     * The balance travels as a String, not as a number.
     */
    public static void toBuyCoin(String balance,Activity activity){
        Intent intent = new Intent();
        intent.putExtra("balance",balance);
        toActivity(activity,intent, BuyCoinActivity.class);
    }

    public static void toBuyRecord(Activity activity){
        Intent intent = new Intent();
        toActivity(activity,intent, BuyRecordActivity.class);
    }

    public static void toSearch(Activity activity){
        Intent intent = new Intent();
        toActivity(activity,intent, SearchFriendActivity.class);
    }

    public static void toFriendSelector(Activity activity){
        Intent intent = new Intent();
        toActivity(activity,intent, FriendSelectorActivity.class);
    }

    public static void toConvertRecord(Activity activity){
        Intent intent = new Intent();
        toActivity(activity,intent, ConvertRecordActivity.class);
    }

    public static void toTransferRecord(Activity activity){
        Intent intent=new Intent();
        toActivity(activity,intent, TransferRecordActivity.class);
    }

    /**
     * Same screen as the no-argument overload. When that overload is used, "check" is absent and
     * getIntExtra on the receiving side falls back to its default.
     */
    public static void toTransferRecord(int check,Activity activity){
        Intent intent=new Intent();
        intent.putExtra("check",check);
        toActivity(activity,intent, TransferRecordActivity.class);
    }

    /**
     * Result returns with PROFILE_SET, value 1.
     */
    public static void toProfileSet(String account, Activity activity)
    {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        toAtivityForResult(activity, intent, ProfileSetActivity.class, PROFILE_SET);
    }

    public static void toFeedBack(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, FeedbackActivity.class);
    }

    public static void toBlackList(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, BlackListActivity.class);
    }

    public static void toReceiveAddress(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, ReceiveAddressActivity.class);
    }

    public static void toTransfer(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, TransferActivity.class);
    }

    /**
     * account and name go as separate string extras. The no-argument toTransfer leaves both
     * absent.
     */
    public static void toTransfer(String account, String name, Activity activity)
    {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("name", name);
        MLog.d("onActivityResult", "123");
        toActivity(activity, intent, TransferActivity.class);
    }

    /**
     * The list must be a Serializable implementation such as ArrayList. The cast compiles for any
     * List but throws ClassCastException at runtime otherwise.
     */
    public static void toSearchResult(List<SearchFriendBean> bean, Activity activity){

        Intent intent = new Intent();
        intent.putExtra("SearchFriendBean", (Serializable)bean);
        toActivity(activity,intent, SearchResultActivity.class);

    }

    /**
     * Opens a URI in whatever app handles ACTION_VIEW for it, not a fixed class. resolveActivity
     * is checked first because startActivity on an implicit intent with no handler throws
     * ActivityNotFoundException; in that case a short toast is shown instead. activity must be
     * non-null, since its package manager is read directly, and no transition is applied.
     */
    public static void toBrowser(String uri, Activity activity)
    {
        MLog.d("toBrowser", uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate the string, so a malformed uri is caught only by the
        // resolveActivity check below.
        Uri url = Uri.parse(uri);
        intent.setData(url);
        if (intent.resolveActivity(activity.getPackageManager()) != null)
        {
            activity.startActivity(intent);
        }
        else
        {
            Toast.makeText(activity, "打开网页失败", Toast.LENGTH_SHORT).show();
        }
    }

    public static void toPersonalInfo(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, PersonalInfoActivity.class);
    }
    public static void toModifyUserName(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, ModifyUserNameActivity.class);
    }


    public static void toSecurity(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, AccountSecurityActivity.class);
    }

    /**
     * The int goes under "type", the same key name toTicketList uses for its own screen.
     */
    public static void toAuthPhone(int type, Activity activity)
    {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        toActivity(activity, intent, AuthPhoneActivity.class);
    }

    public static void toSocialAccount(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, SocialAccountActivity.class);
    }

    public static void toMerchantApply(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, MerchantApplyActivity.class);
    }

    /**
     * Puts the merchant under "info". The no-argument overload opens the same screen without
     * "info", so that screen must handle a missing bean.
     */
    public static void toMerchantApply(MerchantBean merchant,Activity activity)
    {
        Intent intent = new Intent();
        intent.putExtra("info", merchant);
        toActivity(activity, intent, MerchantApplyActivity.class);
    }

    public static void toRedPacketRC(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, RedBacketActivity.class);
    }

    public static void toMerchantIntroduction(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, MerchantIntroductoryActivity.class);
    }

    public static void toMerchantManager(MerchantBean merchant,Activity activity)
    {
        Intent intent = new Intent();
        intent.putExtra("info", merchant);
        toActivity(activity, intent, MerchantManagerActivity.class);
    }

    public static void toADManager(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, ADManagerActivity.class);
    }

    public static void toADEditor(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, ADEditorActivity.class);
    }

    /**
     * Puts the ad bean under "info". The no-argument toADEditor leaves it absent, so the editor
     * sees no bean then.
     */
    public static void toADEditor(ADInfoBean bean, Activity activity)
    {
        Intent intent = new Intent();
        intent.putExtra("info", bean);
        toActivity(activity, intent, ADEditorActivity.class);
    }
    public static void toPushRedPacket(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, PushRedPacketActivity.class);
    }

    public static void toRedPacketManager(Activity activity)
    {
        Intent intent = new Intent();
        toActivity(activity, intent, RedPacketManagerActivity.class);
    }

    public static void toSearchLocate(Activity activity){
        Intent intent = new Intent();
        // Result returns with LOCATION, value 4.
        toAtivityForResult(activity, intent, SearchLocateActivity.class, LOCATION);
    }
    public static void toCouponManager(Activity activity){
        Intent intent = new Intent();
        toActivity(activity, intent, CouponsManagerActivity.class);
    }

    public static void toAddCoupon(Activity activity){
        Intent intent = new Intent();
        toActivity(activity, intent, AddCouponsActivity.class);
    }
    /**
     * The coupon id goes as a String under "id", the same key toRedDMA uses for its own id.
     */
    public static void toReceiveCouponInfo(String id,Activity activity){
        Intent intent = new Intent();
        intent.putExtra("id",id);
        toActivity(activity, intent, ReceiveCouponInfoActivity.class);
    }
}
