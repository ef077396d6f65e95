/*
 * Wallet home screen that shows the user record, an unread dot, balance and price data and a
 * merchant entry, and routes its setEvent-bound buttons to other screens through JumpHelper.
 * loadData overrides the base-class hook and also runs on pull-to-refresh. It re-reads the local
 * user record, then chains balance, price and business-info requests. The business-info answer
 * fills the merchant field and enables the merchant row, and merchant() reads that field to choose
 * the apply, manager or introduction screen. Scanning first asks for camera permission, starts a
 * zxing scan, and onActivityResult sends the result to a profile or transfer screen.
 */
package cn.synenor.rrwallet.modules.usercenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.synenor.rrwallet.BR;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.CaptureActivity;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentUsercenterBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.transaction.TransactionViewModel;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.services.JPush;
import cn.synenor.rrwallet.util.DisplayUtils;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.widget.CstScrollView;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.math.BigDecimal;
import java.util.List;

import rx.Subscription;

public class UserCenterFragment extends BaseFragment<FragmentUsercenterBinding> {
    /**
     * Shared instance returned by newInstance; once it is created, every later call gets the same
     * fragment.
     */
    private static UserCenterFragment mUserCenterFragment = null;

    /**
     * Compared with MerchantBean.getStatus() in loadData and merchant(): MERCHANT_WATTING and
     * MERCHANT_REJECT lead to the apply screen, MERCHANT_PASS to the manager screen.
     */
    private final static int MERCHANT_WATTING = 0;
    private final static int MERCHANT_PASS = 1;
    private final static int MERCHANT_REJECT = 2;

    /**
     * Request code passed to requestPermission for the camera.
     */
    private final static int PERMISSION_CAMERA = 0x200;

    /**
     * Null until a business-info request succeeds, and null again after onDestroy; merchant()
     * opens the introduction screen while it is null.
     */
    private MerchantBean merchant;
    private UserCenterViewModel userCenterViewModel;
    private TransactionViewModel transactionViewModel;
    private CstLoadingDialog  loadingDialog;

    private Bitmap qrBitmap;
    //返回一个UserCenterFragment实例
    public static UserCenterFragment newInstance(){
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        if (mUserCenterFragment == null) {
            synchronized (UserCenterFragment.class) {
                if (mUserCenterFragment == null) {
                    mUserCenterFragment = new UserCenterFragment();
                }
            }
        }
        return mUserCenterFragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_usercenter;
    }

    @Override
    public void init() {
        userCenterViewModel = new UserCenterViewModel();
        transactionViewModel = new TransactionViewModel();
        loadingDialog = new CstLoadingDialog(getContext());
        bindingView.setEvent(this);
        // The transaction view model is bound as priceData, so the layout can read its values
        // directly.
        bindingView.setPriceData(transactionViewModel);
        bindingView.setVariable(BR.userinfo, UserInfoDao.getData(SharePreferUtil.getUserId()));
        bindingView.scroll.setScrollListener(new CstScrollView.IonScrollListener() {
            @Override
            public void onDrag(float alpha) {
                MLog.d("onDropDown",alpha);
                // While the user header is visible it fades with alpha, and at exactly 0 it is
                // hidden, the title bar takes the banner background and the price block moves down
                // 80dp. Once it is hidden, nothing changes until alpha reaches exactly 1, which
                // restores the header, clears the title background and resets the margin to 0.
                // Values in between only fade the header, so the layout switch happens only at the
                // two ends.
                if(bindingView.rlayoutUserinfo.getVisibility() == View.VISIBLE){
                    bindingView.rlayoutUserinfo.setAlpha(alpha);
                    if(alpha == 0){
                        bindingView.rlayoutUserinfo.setVisibility(View.GONE);
                        bindingView.rlayoutTitle.setBackgroundResource(R.drawable.banner_uc);
                        ViewGroup.MarginLayoutParams physics1 = (ViewGroup.MarginLayoutParams) bindingView.llayoutPrice.getLayoutParams();
                        physics1.topMargin = DisplayUtils.dip2px(80);
                        bindingView.llayoutPrice.setLayoutParams(physics1);
                    }
                }else {
                    if(alpha == 1){
                        bindingView.rlayoutUserinfo.setAlpha(alpha);
                        bindingView.rlayoutUserinfo.setVisibility(View.VISIBLE);
                        bindingView.rlayoutTitle.setBackgroundResource(0);
                        ViewGroup.MarginLayoutParams physics1 = (ViewGroup.MarginLayoutParams) bindingView.llayoutPrice.getLayoutParams();
                        physics1.topMargin = DisplayUtils.dip2px(0);
                        bindingView.llayoutPrice.setLayoutParams(physics1);
                    }
                }
            }
        });
        // Pull-to-refresh reruns the whole loadData chain.
        bindingView.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }
        });
        bindingView.setVariable(BR.userinfo, UserInfoDao.getData(SharePreferUtil.getUserId()));
        bindingView.imgUserHead.loadBuddyAvatar(SharePreferUtil.getNetEaseId());
        // The merchant row stays disabled until the business-info request answers with success or
        // failure; a failure earlier in the chain leaves it disabled.
        bindingView.rlayoutMerchant.setEnabled(false);
    }

    @Override
    public void setTitleBar() {

    }

    @Override
    protected void loadData() {
        // The local user record is read again on every load, so a nickname or phone changed on
        // another screen shows on return.
        bindingView.setVariable(BR.userinfo, UserInfoDao.getData(SharePreferUtil.getUserId()));
        // The unread dot shows whenever JPush.num is non-zero.
        if (JPush.num == 0) {
            bindingView.viewUnread.setVisibility(View.GONE);
        } else {
            bindingView.viewUnread.setVisibility(View.VISIBLE);
        }
        transactionViewModel.getMoney(new RequestImpl<List<MoneyBean>>() {
            @Override
            public void loadSuccess(List<MoneyBean> moneyBeanList) {
                // Each request starts only after the previous one succeeds: money, then price,
                // then business info. A failure at any step, or the business-info answer, ends the
                // pull-to-refresh.
                transactionViewModel.getPrice(new RequestImpl<List<BigDecimal>>() {
                    @Override
                    public void loadSuccess(List<BigDecimal> object) {
                        userCenterViewModel.getBusinessInfo(new RequestImpl<List<MerchantBean>>() {
                            @Override
                            public void loadSuccess(List<MerchantBean> object) {
                                // Only the first entry of the list is used as this user's merchant
                                // record.
                                merchant = object.get(0);
                                // For a rejected application the two id-card images and the shop
                                // card are cleared on the cached record, so merchant() passes it
                                // to the apply screen without them.
                                if(merchant.getStatus() == MERCHANT_REJECT){
                                    merchant.setIdcard_z(null);
                                    merchant.setIdcard_f(null);
                                    merchant.setShopcard(null);
                                }
                                // Approved shows the manager label and hides the apply hint, while
                                // waiting or rejected show the merchant label with the hint. Any
                                // other status leaves both as they were but still enables the row.
                                if(merchant.getStatus() == MERCHANT_PASS){
                                    bindingView.txtMerchant.setText(R.string.uc_merchant_manager);
                                    bindingView.txtApplyHint.setVisibility(View.GONE);
                                }else if(merchant.getStatus() == MERCHANT_WATTING ||merchant.getStatus() == MERCHANT_REJECT){
                                    bindingView.txtMerchant.setText(R.string.uc_merchant);
                                    bindingView.txtApplyHint.setVisibility(View.VISIBLE);
                                }
                                bindingView.rlayoutMerchant.setEnabled(true);
                                bindingView.refresh.finishRefresh();
                            }

                            @Override
                            public void loadFailed(Object object) {
                                // The row is enabled with the apply label; merchant keeps its
                                // previous value, which is null on a first load, and merchant()
                                // then opens the introduction screen.
                                bindingView.rlayoutMerchant.setEnabled(true);
                                bindingView.txtMerchant.setText(R.string.uc_merchant);
                                bindingView.txtApplyHint.setVisibility(View.VISIBLE);
                                bindingView.refresh.finishRefresh();
                            }

                            @Override
                            public void addSubscription(Subscription subscription) {
                                // Every request in the chain registers its subscription with the
                                // base class, and onInvisible removes them through
                                // removeSubscription.
                                addBaseSubscription(subscription);
                            }
                        });
                    }

                    @Override
                    public void loadFailed(Object object) {
                        // Only a price failure shows its message as a toast; a failed money
                        // request ends the refresh without a message.
                        Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                        bindingView.refresh.finishRefresh();
                    }

                    @Override
                    public void addSubscription(Subscription subscription) {
                        addBaseSubscription(subscription);
                    }
                });
            }

            @Override
            public void loadFailed(Object object) {
                bindingView.refresh.finishRefresh();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        // Releases the subscriptions registered by the loadData callbacks whenever the fragment
        // becomes invisible.
        removeSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a merchant() call before the next successful load opens the introduction
        // screen rather than acting on old data.
        merchant = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that are not from the scan, so these fall
        // through the first branch. Null contents mean the scan ended without a code.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        //如果resultString为空那么可能是用户主动取消,那么不报错
        if (intentResult == null) {
        } else if (intentResult.getContents() == null) {

        } else {
            String p = intentResult.getContents();
            if (!TextUtils.isEmpty(p)) {
                // Content containing "phone:" is treated as a user card, and everything after the
                // six characters of that marker is the phone: "phone:12345" opens the profile for
                // "12345". Any other non-empty text goes to the transfer screen as its first
                // argument, with an empty second one.
                int position = intentResult.getContents().indexOf("phone:");
                if (position < 0) {
                    JumpHelper.toTransfer(p, "", getActivity());
                } else {
                    String phone = intentResult.getContents().substring(position+6);
                    JumpHelper.toUserProfile(getActivity(), phone);
                }
            }
        }
    }

    public void goBuyCoin(View v) {
        // The transaction view model's current coin count is passed to the buy screen.
        JumpHelper.toBuyCoin(transactionViewModel.getNumOfCoin(),getActivity());
    }

    public void showQR(View v){
    AddFriendQrDialog dialog = new AddFriendQrDialog(getContext());
    dialog.show();
}

    public void openSetting(View view) {
        JumpHelper.toSetting(getActivity());
    }

    public void openNotice(View view) {
        JumpHelper.toMessage(getActivity(),"10");
    }

    public void openUserSetting(View v) {
        JumpHelper.toPersonalInfo(getActivity());
    }

    public void openScan(View v) {
        // The scan starts only after camera permission is granted; on denial the second runnable
        // does nothing, so the tap has no visible effect.
        requestPermission(PERMISSION_CAMERA,
                Manifest.permission.CAMERA,
                new Runnable() {
                    @Override
                    public void run() {
                        startQr();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                    }
                });
    }

    public void transfer(View v) {
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        // Transfers need a phone on the local user record; without one only a toast is shown.
        if(TextUtils.isEmpty(userInfoBean.getPhone())){
            Toast.makeText(getContext(), R.string.last_t, Toast.LENGTH_SHORT).show();
        }else {
            JumpHelper.toTransfer(getActivity());
        }

    }

    public void receive(View v) {
        JumpHelper.toReceiveAddress(getActivity());
    }

    public void card(View v) {
        JumpHelper.toMyCoupon(getActivity());
    }
    public void redPacketRc(View v){
        JumpHelper.toRedPacketRC(getActivity());
    }

    public void goBuyCoinRC(View v){
        JumpHelper.toBuyRecord(getActivity());
    }

    public void transferRc(View v){
        JumpHelper.toTransferRecord(getActivity());
    }

    public void convertRc(View v) {
        JumpHelper.toConvertRecord(getActivity());
    }

    public void merchant(View v) {
        // Like transfer, this needs a phone on the record. The cached merchant then picks the
        // screen: waiting or rejected open the apply screen with the record, any other status the
        // manager screen, and null the introduction.
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        if(TextUtils.isEmpty(userInfoBean.getPhone())){
            Toast.makeText(getContext(), R.string.last_lmr, Toast.LENGTH_SHORT).show();
        }else {
            if(merchant != null){
                if(merchant.getStatus() == MERCHANT_REJECT || merchant.getStatus() == MERCHANT_WATTING) {
                    JumpHelper.toMerchantApply(merchant, getActivity());
                }else {
                    JumpHelper.toMerchantManager(merchant, getActivity());
                }
            }else {
                JumpHelper.toMerchantIntroduction(getActivity());
            }
        }
    }

    public void recommend(View v) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        // The session token is appended to the invitation page's path; the log line prints the
        // address without it.
        intent.setData(Uri.parse("https://app.wallet.example/h5/index.php/Invitation/Invitation/token/" + SharePreferUtil.getToken()));
        MLog.d("sharesdk","https://app.wallet.example/h5/index.php/Invitation/Invitation/token/");
        startActivity(intent);
    }

    public void feedback(View v) {
        JumpHelper.toFeedBack(getActivity());
    }

    private void startQr() {
        // Launches zxing's scan through the app's own CaptureActivity, accepting any barcode type
        // with orientation left unlocked; its answer is handled in onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setBeepEnabled(false)//扫描成功的「哔哔」声
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)//扫描的类型
                .setPrompt("")//提示的文字
                .setOrientationLocked(false)
                .setCaptureActivity(CaptureActivity.class)
                .initiateScan();//初始化扫描
    }
}
