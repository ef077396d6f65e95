/*
 * Shows the merchant management menu for the MerchantBean passed in the "info" extra and sends
 * each menu entry to its screen. The screen closes at once when no merchant is passed. Only the
 * merchant-info entry forwards that bean, and the two coupon entries share one screen that a
 * string "type" extra tells apart.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;
import cn.synenor.rrwallet.utils.BaseActivity;

public class ManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bean from the "info" extra; it is read once in initOther and forwarded unchanged to
     * MerchantInfoActivity.
     */
    private MerchantBean merchant;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_manage;
    }

    @Override
    protected void getViews() {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.manage_title);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.titleBar_button_one).setOnClickListener(this);
        findViewById(R.id.manage_merchant).setOnClickListener(this);
        findViewById(R.id.manage_ad).setOnClickListener(this);
        findViewById(R.id.manage_red).setOnClickListener(this);
        findViewById(R.id.manage_coupon_2).setOnClickListener(this);
        findViewById(R.id.manage_coupon_1).setOnClickListener(this);
    }

    @Override
    public void initOther() {
        // A missing extra closes the screen, because the merchant-info entry would otherwise have
        // no bean to pass on.
        merchant = getIntent().getParcelableExtra("info");
        if (merchant == null){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // No case matches the title-bar button, so it falls to default, which closes the screen.
        switch (v.getId()){
            case R.id.manage_merchant:
                Intent info = new Intent(this, MerchantInfoActivity.class);
                info.putExtra("info",merchant);
                startActivity(info);
                break;
            case R.id.manage_ad:
                startActivity(new Intent(this, ADManageActivity.class));
                break;
            case R.id.manage_red:
                startActivity(new Intent(this, RedManageActivity.class));
                break;
            case R.id.manage_coupon_2:
            {
                Intent coupon2 = new Intent(this, CouponManageActivity.class);
                // The type is passed as a string, "2" here and "1" for the other coupon entry, so
                // one CouponManageActivity serves both.
                coupon2.putExtra("type", "2");
                startActivity(coupon2);
            }
                break;
            case R.id.manage_coupon_1:
            {
                Intent coupon1 = new Intent(this, CouponManageActivity.class);
                coupon1.putExtra("type", "1");
                startActivity(coupon1);
            }
                break;
            default:
                finish();
                break;
        }
    }
}
