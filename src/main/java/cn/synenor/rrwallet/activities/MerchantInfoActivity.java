/*
 * Shows a read-only view of the MerchantBean passed in the "info" extra: name, phone, address,
 * contact and its three images loaded from their URLs. The current user's stored photo fills the
 * header icon. The screen closes when the extra is missing, and the title-bar button also closes
 * it.
 */
package cn.synenor.rrwallet.activities;

import android.view.View;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;

public class MerchantInfoActivity extends BaseActivity {
    private SimpleDraweeView mIconView;
    private SimpleDraweeView mIDCardZView;
    private SimpleDraweeView mIDCardFView;
    private SimpleDraweeView mShopCardView;
    private TextView mNameView;
    private TextView mPhoneView;
    private TextView mContactsView;
    private TextView mAddressView;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_merchant_info;
    }

    @Override
    protected void getViews() {
        mIconView = (SimpleDraweeView) findViewById(R.id.mi_icon);
        mIDCardZView = (SimpleDraweeView) findViewById(R.id.mi_idcard_z);
        mIDCardFView = (SimpleDraweeView) findViewById(R.id.mi_idcard_f);
        mShopCardView = (SimpleDraweeView) findViewById(R.id.mi_shopcard);
        mNameView = (TextView) findViewById(R.id.mi_name);
        mPhoneView = (TextView) findViewById(R.id.mi_phone);
        mContactsView = (TextView) findViewById(R.id.mi_contacts);
        mAddressView = (TextView) findViewById(R.id.mi_address);
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.mi_title);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        // Logs the current user id under the "MerchantInfoActivity" tag before the profile lookup.
        MLog.d("MerchantInfoActivity", SharePreferUtil.getUserId());
        // The profile is looked up in the local UserInfoDao by the user id kept in
        // SharePreferUtil, the same lookup MerchantApplyActivity uses for its icon.
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        mIconView.setImageURI(userInfoBean.getPhoto());
        MerchantBean merchant = getIntent().getParcelableExtra("info");
        // The fields are filled straight from the bean, and the three image views take the bean's
        // strings as image URIs.
        if (merchant != null){
            mNameView.setText(merchant.getName());
            mPhoneView.setText(merchant.getPhone());
            mAddressView.setText(merchant.getAddress());
            mContactsView.setText(merchant.getOwn());
            mIDCardZView.setImageURI(merchant.getIdcard_z());
            mIDCardFView.setImageURI(merchant.getIdcard_f());
            mShopCardView.setImageURI(merchant.getShopcard());
        } else {
            finish();
        }
    }
}
