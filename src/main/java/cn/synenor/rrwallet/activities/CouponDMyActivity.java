/*
 * Shows one owned coupon, passed in as a Parcelable with its list position, and lets the user
 * redeem it. The redeem button sends a request only while the coupon has status 1 and the time is
 * before its end time plus one day. A status 1 reply sets the coupon's status to 0, sets isEnt and
 * redraws the button through upDataEnt(). When isEnt is set, finish() returns RESULT_OK with the
 * original index, so the list screen can mark the same item used.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.Coupon;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CouponDMyActivity extends BaseActivity {

    private Coupon coupon;
    private Button ent;
    /**
     * Position in the caller's list, used only to echo it back in finish().
     */
    private int index;


    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_coupon_dmy;
    }

    @Override
    protected void getViews() {

        Intent intent = getIntent();
        // Read here because initListener() and initOther() dereference coupon and need it set
        // first.
        coupon = getIntent().getParcelableExtra("coupon");
        index = intent.getIntExtra("index", 0);
    }

    @Override
    protected void initListener() {

        SimpleDraweeView sphoto = (SimpleDraweeView) findViewById(R.id.cdm_s_img);
        sphoto.setImageURI(coupon.getPhoto());

        TextView name = (TextView) findViewById(R.id.cdm_s_name);
        name.setText(coupon.getSname());

        TextView endTime = (TextView) findViewById(R.id.cdm_endtime);
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(getString(R.string.cdm_end_time), Locale.getDefault());
        // The end time holds seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so 3,000,000 s becomes 3,000,000,000 ms without int overflow.
        endTime.setText(simpleDateFormat.format(new Date(coupon.getEndtime() * 1000L)));

        TextView address = (TextView) findViewById(R.id.cdm_s_address);
        address.setText(coupon.getAddress());

        SimpleDraweeView icon = (SimpleDraweeView) findViewById(R.id.cdm_icon);
        icon.setImageURI(coupon.getWarespic());

        TextView desc = (TextView) findViewById(R.id.cdm_desc);
        desc.setText(coupon.getInfo());

        SimpleDraweeView qrcode = (SimpleDraweeView) findViewById(R.id.cdm_code);
        qrcode.setImageURI(coupon.getQrcode());

        TextView code = (TextView) findViewById(R.id.cdm_benefitno);
        code.setText(coupon.getBenefitno());

        TextView text = (TextView) findViewById(R.id.cdm_text);
        text.setText(getString(R.string.cdm_text,coupon.getRemain(),coupon.getOne()));

        ent = (Button) findViewById(R.id.cdm_ent);
        ent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window adds 86,400,000 ms (24 hours) to the end time, so the coupon stays
                // redeemable for a day past it; an end time of 0 s allows use until 86,400,000 ms.
                // Outside the window, or with any status other than 1, a click does nothing.
                if ((coupon.getEndtime() * 1000L) + (1000L * 60 * 60 * 24) > System.currentTimeMillis() && coupon.getStatus() == 1){

                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", SharePreferUtil.getToken());
                    params.put("benefitno", coupon.getBenefitno());
                    OkHttpClientManager.getInstance().request("https://api.wallet.example/Api/index.php?c=shop&a=useWare", new NetWorkBack() {
                        @Override
                        public void onError(String error) {
                            Toast.makeText(CouponDMyActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String t) {
                            JSONObject jsonObject = JSON.parseObject(t);
                            int status = jsonObject.getIntValue("status");
                            // Only status 1 changes local state; status 2 opens login, and the
                            // server's msg is shown in every case.
                            if (status == 1) {
                                coupon.setStatus(0);
                                // Remembered so finish() reports the redemption to the caller.
                                isEnt = true;
                                upDataEnt();
                            }else if (status == 2){
                                JumpHelper.toLogin(CouponDMyActivity.this);
                            }

                            Toast.makeText(CouponDMyActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }, params);
                }
            }
        });

        // Sets the first button text and background from the coupon as received.
        upDataEnt();
    }

    /**
     * There are three states: status 1 inside the window is redeemable, status 1 past it shows as
     * expired, and any other status shows as unavailable. The window is the same one the click
     * handler checks.
     */
    private void upDataEnt(){

        if (coupon.getStatus() == 1) {
            if ((coupon.getEndtime() * 1000L) + (1000L * 60 * 60 * 24) > System.currentTimeMillis()) {
                ent.setText(R.string.cdm_ent);
                ent.setBackgroundResource(R.drawable.buy_rrc_background);
            }else {
                ent.setText(R.string.cdm_ent_no_time);
                ent.setBackgroundResource(R.drawable.button_no_background);
            }
        }else {
            ent.setText(R.string.cdm_ent_no);
            ent.setBackgroundResource(R.drawable.button_no_background);
        }
    }

    @Override
    public void initOther() {
        ((TextView) findViewById(R.id.titleBar_title)).setText(coupon.getType() == 1 ? R.string.c_cash_coupon : R.string.my_8);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void toPhone(View v){
        if (coupon != null){
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is involved.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+coupon.getPhone())));
        }
    }

    /**
     * Stays false unless a redemption succeeds on this screen.
     */
    private boolean isEnt = false;


    @Override
    public void finish() {

        // Without a successful redemption no result is set, so the caller's RESULT_OK check fails
        // and its list stays unchanged.
        if (isEnt){
            Intent intent = new Intent();
            intent.putExtra("index", index);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
