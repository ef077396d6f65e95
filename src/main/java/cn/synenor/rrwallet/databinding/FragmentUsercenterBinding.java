/*
 * Binds the user-center layout to three inputs: a fragment that receives clicks, a user-info bean,
 * and an observable transaction model that supplies price figures. Each setter stores its input,
 * sets that input's bit in a dirty-flag mask and requests a rebind, while change events from the
 * observed model set a finer bit for just the property that changed. executeBindings takes and
 * clears the mask under a lock, recomputes only the values whose bits are set and pushes them into
 * the views, so texts, click listeners and the head image are each refreshed only when their
 * inputs change. The static inflate and bind helpers create an instance from the layout, and bind
 * rejects a root view whose tag does not match this layout.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;

/**
 * Holds the layout's views plus the last values of the three inputs; one instance serves one
 * inflated view tree.
 */
public class FragmentUsercenterBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indexes for views that get a public field but no bound expression;
     * indexes 22 to 33 follow the 0 to 21 used by bound views, giving the 34 slots passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll, 22);
        sViewsWithIds.put(R.id.refresh, 23);
        sViewsWithIds.put(R.id.rlayout_userinfo, 24);
        sViewsWithIds.put(R.id.llayout_price, 25);
        sViewsWithIds.put(R.id.img_redbacketnum, 26);
        sViewsWithIds.put(R.id.img_convertrc, 27);
        sViewsWithIds.put(R.id.txt_merchant, 28);
        sViewsWithIds.put(R.id.img_merchant, 29);
        sViewsWithIds.put(R.id.txt_apply_hint, 30);
        sViewsWithIds.put(R.id.img_recommend, 31);
        sViewsWithIds.put(R.id.rlayout_title, 32);
        sViewsWithIds.put(R.id.view_unread, 33);
    }
    // views
    public final android.widget.ImageView imgConvertrc;
    public final android.widget.ImageView imgMerchant;
    public final android.widget.ImageView imgRecommend;
    public final android.widget.ImageView imgRedbacketnum;
    public final android.widget.ImageView imgSetting;
    /**
     * Private views named by their binding index; only executeBindings uses them, to set text or
     * click listeners.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.RelativeLayout mboundView10;
    private final android.widget.RelativeLayout mboundView11;
    private final android.widget.RelativeLayout mboundView12;
    public final com.netease.nim.uikit.common.ui.imageview.HeadImageView imgUserHead;
    private final android.widget.ImageView mboundView21;
    private final android.widget.ImageView mboundView4;
    private final android.widget.RelativeLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.RelativeLayout mboundView9;
    /**
     * refresh, scroll, rlayoutTitle and the other views found through sViewsWithIds receive no
     * bound values in this class; callers reach them through these public fields.
     */
    public final com.cjj.MaterialRefreshLayout refresh;
    public final android.widget.RelativeLayout rlayoutBuyrc;
    public final android.widget.RelativeLayout rlayoutConvertrc;
    public final android.widget.RelativeLayout rlayoutFeedback;
    public final android.widget.RelativeLayout rlayoutMerchant;
    public final android.widget.RelativeLayout rlayoutRecommend;
    public final android.widget.RelativeLayout rlayoutRedpacketrc;
    public final android.widget.RelativeLayout rlayoutTitle;
    public final android.widget.RelativeLayout rlayoutTransferrc;
    public final android.widget.RelativeLayout rlayoutUserinfo;
    public final android.widget.LinearLayout llayoutPrice;
    public final cn.synenor.rrwallet.widget.CstScrollView scroll;
    public final android.widget.TextView txtAccount;
    public final android.widget.TextView txtApplyHint;
    public final android.widget.TextView txtMerchant;
    public final android.widget.TextView txtName;
    public final android.view.View viewUnread;
    // variables
    private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment mEvent;
    private cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean mUserinfo;
    /**
     * The only observed input: setPriceData registers it at local field slot 0, so its change
     * events come back through onFieldChange.
     */
    private cn.synenor.rrwallet.modules.transaction.TransactionViewModel mPriceData;
    /**
     * Each listener object is created on the first pass that has a non-null fragment and is then
     * reused, with setValue swapping in the current fragment.
     */
    private OnClickListenerImpl mGoBuyCoinListener;
    private OnClickListenerImpl1 mRedPacketRcListener;
    private OnClickListenerImpl2 mFeedbackListener;
    private OnClickListenerImpl3 mReceiveListener;
    private OnClickListenerImpl4 mShowQrListener;
    private OnClickListenerImpl5 mOpenScanListener;
    private OnClickListenerImpl6 mMerchantListener;
    private OnClickListenerImpl7 mTransferRcListener;
    private OnClickListenerImpl8 mOpenNoticeListener;
    private OnClickListenerImpl9 mConvertRcListener;
    private OnClickListenerImpl10 mOpenUserSettingListener;
    private OnClickListenerImpl11 mOpenSettingListener;
    private OnClickListenerImpl12 mCardListener;
    private OnClickListenerImpl13 mRecommendListener;
    private OnClickListenerImpl14 mTransferListener;
    private OnClickListenerImpl15 mGoBuyCoinRcListener;

    /**
     * Looks up all 34 views, stores them in fields and then marks everything dirty, so the first
     * executeBindings fills every bound view.
     */
    public FragmentUsercenterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, matching the single slot 0 that setPriceData
        // registers.
        super(bindingComponent, root, 1);
        // bindings[i] holds the view at binding index i; indexes 22 to 33 are found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.imgConvertrc = (android.widget.ImageView) bindings[27];
        this.imgMerchant = (android.widget.ImageView) bindings[29];
        this.imgRecommend = (android.widget.ImageView) bindings[31];
        this.imgRedbacketnum = (android.widget.ImageView) bindings[26];
        this.imgSetting = (android.widget.ImageView) bindings[20];
        // The tag is reset once the view has been mapped; views found by id, such as refresh
        // below, are left as they are.
        this.imgSetting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.imgUserHead = (com.netease.nim.uikit.common.ui.imageview.HeadImageView) bindings[1];
        this.imgUserHead.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[23];
        this.rlayoutBuyrc = (android.widget.RelativeLayout) bindings[14];
        this.rlayoutBuyrc.setTag(null);
        this.rlayoutConvertrc = (android.widget.RelativeLayout) bindings[16];
        this.rlayoutConvertrc.setTag(null);
        this.rlayoutFeedback = (android.widget.RelativeLayout) bindings[19];
        this.rlayoutFeedback.setTag(null);
        this.rlayoutMerchant = (android.widget.RelativeLayout) bindings[17];
        this.rlayoutMerchant.setTag(null);
        this.rlayoutRecommend = (android.widget.RelativeLayout) bindings[18];
        this.rlayoutRecommend.setTag(null);
        this.rlayoutRedpacketrc = (android.widget.RelativeLayout) bindings[13];
        this.rlayoutRedpacketrc.setTag(null);
        this.rlayoutTitle = (android.widget.RelativeLayout) bindings[32];
        this.rlayoutTransferrc = (android.widget.RelativeLayout) bindings[15];
        this.rlayoutTransferrc.setTag(null);
        this.rlayoutUserinfo = (android.widget.RelativeLayout) bindings[24];
        this.llayoutPrice = (android.widget.LinearLayout) bindings[25];
        this.scroll = (cn.synenor.rrwallet.widget.CstScrollView) bindings[22];
        this.txtAccount = (android.widget.TextView) bindings[3];
        this.txtAccount.setTag(null);
        this.txtApplyHint = (android.widget.TextView) bindings[30];
        this.txtMerchant = (android.widget.TextView) bindings[28];
        this.txtName = (android.widget.TextView) bindings[2];
        this.txtName.setTag(null);
        this.viewUnread = (android.view.View) bindings[33];
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Must come after every field is assigned, because it schedules executeBindings, which
        // dereferences those fields.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x40, a bit no setter or field change sets; every mask tested
     * in executeBindings includes 0x40, so this single bit makes every block run, including the
     * head-image call that nothing else triggers.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is set, reading the mask under the same lock the setters use.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 27 goes to the fragment, 68 to the user bean and
     * 51 to the price model, the same ids the setters pass to notifyPropertyChanged. Unknown ids
     * return false; a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setEvent((cn.synenor.rrwallet.modules.usercenter.UserCenterFragment) variable);
        }
        else if (68 == variableId) {
            setUserinfo((cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean) variable);
        }
        else if (51 == variableId) {
            setPriceData((cn.synenor.rrwallet.modules.transaction.TransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean and sets bit 0x2, which executeBindings maps to txtAccount and txtName; the
     * bean is never registered for observation, so edits made to it later show only after this
     * setter or invalidateAll runs again.
     */
    public void setUserinfo(cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean Userinfo) {
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that property 68 changed, then asks for a
        // rebind.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean getUserinfo() {
        return mUserinfo;
    }
    /**
     * Moves the observation at slot 0 from any earlier model to this one, then sets bit 0x1, which
     * all three price masks include, so every price text is recomputed.
     */
    public void setPriceData(cn.synenor.rrwallet.modules.transaction.TransactionViewModel PriceData) {
        updateRegistration(0, PriceData);
        this.mPriceData = PriceData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.transaction.TransactionViewModel getPriceData() {
        return mPriceData;
    }
    /**
     * Sets bit 0x4, which rebuilds and reattaches all sixteen click listeners; passing null
     * detaches them on the next pass.
     */
    public void setEvent(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.UserCenterFragment getEvent() {
        return mEvent;
    }

    /**
     * Called when an observed object reports a change; slot 0 is the only registered one, and
     * returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePriceData((cn.synenor.rrwallet.modules.transaction.TransactionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns the model's field id into a dirty bit so only the affected text is rebuilt. Id 0 marks
     * the whole model (0x1, all three texts); 39 sets 0x8 for numOfCoin, 65 sets 0x10 for
     * unitPrice and 50 sets 0x20 for price, as the flag mapping lists. Example: id 50 yields 0x20,
     * and in executeBindings only the 0x79 and 0x61 tests pass, so only mboundView8 is
     * reformatted. Other ids return false and change nothing.
     */
    private boolean onChangePriceData(cn.synenor.rrwallet.modules.transaction.TransactionViewModel PriceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userinfoPhone = null;
        java.lang.String userinfoUser = null;
        java.math.BigDecimal priceDataPrice = null;
        java.math.BigDecimal priceDataUnitPrice = null;
        java.lang.String priceDataNumOfCoin = null;
        java.lang.String countValueText = null;
        java.lang.String currentPriceText = null;
        // Inputs are read once into locals so the whole pass works from one snapshot even if a
        // setter replaces a field meanwhile.
        UserInfoBean userinfo = mUserinfo;
        cn.synenor.rrwallet.modules.transaction.TransactionViewModel priceData = mPriceData;
        cn.synenor.rrwallet.modules.usercenter.UserCenterFragment event = mEvent;
        java.lang.String rrcText = null;
        android.view.View.OnClickListener goBuyCoinListener = null;
        android.view.View.OnClickListener redPacketRcListener = null;
        android.view.View.OnClickListener feedbackListener = null;
        android.view.View.OnClickListener receiveListener = null;
        android.view.View.OnClickListener showQrListener = null;
        android.view.View.OnClickListener openScanListener = null;
        android.view.View.OnClickListener merchantListener = null;
        android.view.View.OnClickListener transferRcListener = null;
        android.view.View.OnClickListener openNoticeListener = null;
        android.view.View.OnClickListener convertRcListener = null;
        android.view.View.OnClickListener openUserSettingListener = null;
        android.view.View.OnClickListener openSettingListener = null;
        android.view.View.OnClickListener cardListener = null;
        android.view.View.OnClickListener recommendListener = null;
        android.view.View.OnClickListener transferListener = null;
        android.view.View.OnClickListener goBuyCoinRcListener = null;


        // 0x42 is the user bean or a full rebind; with a null bean both strings stay null and the
        // two text views are then given null.
        if ((dirtyFlags & 0x42L) != 0) {



                if (userinfo != null) {
                    // read userinfo.phone
                    userinfoPhone = userinfo.getPhone();
                    // read userinfo.user
                    userinfoUser = userinfo.getUser();
                }
        }
        // 0x79 is the union of the three inner masks, so this block is skipped when no price input
        // changed.
        if ((dirtyFlags & 0x79L) != 0) {

                // 0x51 passes when the model was replaced, unitPrice changed, or on a full rebind.
                if ((dirtyFlags & 0x51L) != 0) {
                    if (priceData != null) {
                        // read priceData.unitPrice
                        priceDataUnitPrice = priceData.getUnitPrice();
                    }
                    // read String.format(@string/uc_currentprice, priceData.unitPrice)
                    currentPriceText = java.lang.String.format(mboundView7.getResources().getString(R.string.uc_currentprice), priceDataUnitPrice);
                }
                // 0x61 passes when the model was replaced, price changed, or on a full rebind.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (priceData != null) {
                        // read priceData.price
                        priceDataPrice = priceData.getPrice();
                    }
                    // read String.format(@string/uc_countvalue, priceData.price)
                    countValueText = java.lang.String.format(mboundView8.getResources().getString(R.string.uc_countvalue), priceDataPrice);
                }
                // 0x49 passes when the model was replaced, numOfCoin changed, or on a full rebind.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (priceData != null) {
                        // read priceData.numOfCoin
                        priceDataNumOfCoin = priceData.getNumOfCoin();
                    }
                    // read String.format(@string/uc_rrc, priceData.numOfCoin)
                    rrcText = java.lang.String.format(mboundView6.getResources().getString(R.string.uc_rrc), priceDataNumOfCoin);
                }
        }
        // Listeners are prepared only when the fragment changed or on a full rebind; with a null
        // fragment every local listener stays null.
        if ((dirtyFlags & 0x44L) != 0) {

                if (event != null) {
                    // read (event)::goBuyCoin
                    this.mGoBuyCoinListener = (this.mGoBuyCoinListener == null) ? new OnClickListenerImpl() : this.mGoBuyCoinListener;
                    // setValue stores the fragment and returns the listener itself, or null when
                    // handed null.
                    goBuyCoinListener = this.mGoBuyCoinListener.setValue(event);
                    // read (event)::redPacketRc
                    this.mRedPacketRcListener = (this.mRedPacketRcListener == null) ? new OnClickListenerImpl1() : this.mRedPacketRcListener;
                    redPacketRcListener = this.mRedPacketRcListener.setValue(event);
                    // read (event)::feedback
                    this.mFeedbackListener = (this.mFeedbackListener == null) ? new OnClickListenerImpl2() : this.mFeedbackListener;
                    feedbackListener = this.mFeedbackListener.setValue(event);
                    // read (event)::receive
                    this.mReceiveListener = (this.mReceiveListener == null) ? new OnClickListenerImpl3() : this.mReceiveListener;
                    receiveListener = this.mReceiveListener.setValue(event);
                    // read (event)::showQR
                    this.mShowQrListener = (this.mShowQrListener == null) ? new OnClickListenerImpl4() : this.mShowQrListener;
                    showQrListener = this.mShowQrListener.setValue(event);
                    // read (event)::openScan
                    this.mOpenScanListener = (this.mOpenScanListener == null) ? new OnClickListenerImpl5() : this.mOpenScanListener;
                    openScanListener = this.mOpenScanListener.setValue(event);
                    // read (event)::merchant
                    this.mMerchantListener = (this.mMerchantListener == null) ? new OnClickListenerImpl6() : this.mMerchantListener;
                    merchantListener = this.mMerchantListener.setValue(event);
                    // read (event)::transferRc
                    this.mTransferRcListener = (this.mTransferRcListener == null) ? new OnClickListenerImpl7() : this.mTransferRcListener;
                    transferRcListener = this.mTransferRcListener.setValue(event);
                    // read (event)::openNotice
                    this.mOpenNoticeListener = (this.mOpenNoticeListener == null) ? new OnClickListenerImpl8() : this.mOpenNoticeListener;
                    openNoticeListener = this.mOpenNoticeListener.setValue(event);
                    // read (event)::convertRc
                    this.mConvertRcListener = (this.mConvertRcListener == null) ? new OnClickListenerImpl9() : this.mConvertRcListener;
                    convertRcListener = this.mConvertRcListener.setValue(event);
                    // read (event)::openUserSetting
                    this.mOpenUserSettingListener = (this.mOpenUserSettingListener == null) ? new OnClickListenerImpl10() : this.mOpenUserSettingListener;
                    openUserSettingListener = this.mOpenUserSettingListener.setValue(event);
                    // read (event)::openSetting
                    this.mOpenSettingListener = (this.mOpenSettingListener == null) ? new OnClickListenerImpl11() : this.mOpenSettingListener;
                    openSettingListener = this.mOpenSettingListener.setValue(event);
                    // read (event)::card
                    this.mCardListener = (this.mCardListener == null) ? new OnClickListenerImpl12() : this.mCardListener;
                    cardListener = this.mCardListener.setValue(event);
                    // read (event)::recommend
                    this.mRecommendListener = (this.mRecommendListener == null) ? new OnClickListenerImpl13() : this.mRecommendListener;
                    recommendListener = this.mRecommendListener.setValue(event);
                    // read (event)::transfer
                    this.mTransferListener = (this.mTransferListener == null) ? new OnClickListenerImpl14() : this.mTransferListener;
                    transferListener = this.mTransferListener.setValue(event);
                    // read (event)::goBuyCoinRC
                    this.mGoBuyCoinRcListener = (this.mGoBuyCoinRcListener == null) ? new OnClickListenerImpl15() : this.mGoBuyCoinRcListener;
                    goBuyCoinRcListener = this.mGoBuyCoinRcListener.setValue(event);
                }
        }
        // Applies the listeners built above under the same mask; when the fragment is null each is
        // null, which removes any listener set by an earlier pass.
        if ((dirtyFlags & 0x44L) != 0) {

            // These pairs fix which fragment method each view triggers, for example imgSetting
            // calls openSetting and imgUserHead calls openUserSetting through the listener classes
            // below.
            this.imgSetting.setOnClickListener(openSettingListener);
            this.imgUserHead.setOnClickListener(openUserSettingListener);
            this.mboundView10.setOnClickListener(transferListener);
            this.mboundView11.setOnClickListener(receiveListener);
            this.mboundView12.setOnClickListener(cardListener);
            this.mboundView21.setOnClickListener(openNoticeListener);
            this.mboundView4.setOnClickListener(showQrListener);
            this.mboundView5.setOnClickListener(goBuyCoinListener);
            this.mboundView9.setOnClickListener(openScanListener);
            this.rlayoutBuyrc.setOnClickListener(goBuyCoinRcListener);
            this.rlayoutConvertrc.setOnClickListener(convertRcListener);
            this.rlayoutFeedback.setOnClickListener(feedbackListener);
            this.rlayoutMerchant.setOnClickListener(merchantListener);
            this.rlayoutRecommend.setOnClickListener(recommendListener);
            this.rlayoutRedpacketrc.setOnClickListener(redPacketRcListener);
            this.rlayoutTransferrc.setOnClickListener(transferRcListener);
        }
        // Only the 0x40 bit reaches this, so the head-image helper is called with null on the
        // first pass and after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            cn.synenor.rrwallet.util.BindingUtils.setHeadImg(this.imgUserHead, (java.lang.String) null);
        }
        // Each price text goes through BindingUtils.formatTxt only when its own mask matched, so
        // texts whose inputs did not change keep what they show.
        if ((dirtyFlags & 0x49L) != 0) {

            cn.synenor.rrwallet.util.BindingUtils.formatTxt(this.mboundView6, rrcText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            cn.synenor.rrwallet.util.BindingUtils.formatTxt(this.mboundView7, currentPriceText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            cn.synenor.rrwallet.util.BindingUtils.formatTxt(this.mboundView8, countValueText);
        }
        // The phone goes to txtAccount and the user value to txtName through the library's
        // standard text adapter.
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtAccount, userinfoPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, userinfoUser);
        }
    }

    /**
     * Inflates with the default binding component, attaching to root only when attachToRoot is
     * true.
     */
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates the binding for its root, so the cast holds
     * while the layout maps to this class.
     */
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentUsercenterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_usercenter, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent view, so the root element's layout parameters are not resolved
     * against a parent.
     */
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUsercenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_usercenter, null, false), bindingComponent);
    }
    public static FragmentUsercenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing root view; any tag other than this layout's, null included, makes it throw
     * a RuntimeException that reports the tag it found.
     */
    public static FragmentUsercenterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_usercenter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUsercenterBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment that receives the click; setValue assigns it before the listener is attached.
         */
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        /**
         * Returns this when value is non-null so the caller can attach it directly, or null so the
         * view ends up with no listener.
         */
        public OnClickListenerImpl setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to goBuyCoin; mboundView5 is the view this listener is
            // attached to.
            this.value.goBuyCoin(arg0);
        }
    }
    /**
     * Same pattern as above, forwarding to redPacketRc; attached to rlayoutRedpacketrc.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl1 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.redPacketRc(arg0);
        }
    }
    /**
     * Forwards to feedback; attached to rlayoutFeedback.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl2 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedback(arg0);
        }
    }
    /**
     * Forwards to receive; attached to mboundView11.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl3 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.receive(arg0);
        }
    }
    /**
     * Forwards to showQR; attached to mboundView4.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl4 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showQR(arg0);
        }
    }
    /**
     * Forwards to openScan; attached to mboundView9.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl5 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openScan(arg0);
        }
    }
    /**
     * Forwards to merchant; attached to rlayoutMerchant.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl6 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.merchant(arg0);
        }
    }
    /**
     * Forwards to transferRc; attached to rlayoutTransferrc.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl7 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transferRc(arg0);
        }
    }
    /**
     * Forwards to openNotice; attached to mboundView21.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl8 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openNotice(arg0);
        }
    }
    /**
     * Forwards to convertRc; attached to rlayoutConvertrc.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl9 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.convertRc(arg0);
        }
    }
    /**
     * Forwards to openUserSetting; attached to imgUserHead.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl10 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openUserSetting(arg0);
        }
    }
    /**
     * Forwards to openSetting; attached to imgSetting.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl11 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSetting(arg0);
        }
    }
    /**
     * Forwards to card; attached to mboundView12.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl12 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.card(arg0);
        }
    }
    /**
     * Forwards to recommend; attached to rlayoutRecommend.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl13 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.recommend(arg0);
        }
    }
    /**
     * Forwards to transfer; attached to mboundView10.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl14 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transfer(arg0);
        }
    }
    /**
     * Forwards to goBuyCoinRC; attached to rlayoutBuyrc, which is separate from the goBuyCoin
     * listener on mboundView5.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value;
        public OnClickListenerImpl15 setValue(cn.synenor.rrwallet.modules.usercenter.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goBuyCoinRC(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceData
        flag 1 (0x2L): userinfo
        flag 2 (0x4L): event
        flag 3 (0x8L): priceData.numOfCoin
        flag 4 (0x10L): priceData.unitPrice
        flag 5 (0x20L): priceData.price
        flag 6 (0x40L): null
    flag mapping end*/
}
