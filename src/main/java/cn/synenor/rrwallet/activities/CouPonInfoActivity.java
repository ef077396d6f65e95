/*
 * Shows one coupon's details and lets the user pay for it. The coupon passed in the intent
 * supplies only the title choice and the id. The full details come from a server request and fill
 * the views. The confirm button starts payment through `CouponBuy` with the id and a whole-number
 * price, and activity results are passed on to that same object. `coupon` stays null until the
 * details load, and both the confirm and dial actions check for that.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.Coupon;
import cn.synenor.rrwallet.entity.PayEnter;
import cn.synenor.rrwallet.operation.CouponBuy;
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

public class CouPonInfoActivity extends BaseActivity{
    private SimpleDraweeView sphoto;
    private SimpleDraweeView icon;
    private TextView name;
    private TextView endTime;
    private TextView address;
    private TextView numView;
    private TextView text;
    private Coupon coupon;
    private int id;
    /**
     * Created in `initListener`. It is used both to start payment and to receive activity results.
     */
    private PayEnter payEnter;
    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_cou_pon_info;
    }

    @Override
    protected void getViews() {
        sphoto= (SimpleDraweeView) findViewById(R.id.cpi_img);
        icon= (SimpleDraweeView) findViewById(R.id.cpi_icon);
        name= (TextView) findViewById(R.id.cpi_name);
        endTime= (TextView) findViewById(R.id.cpi_endtime);
        address= (TextView) findViewById(R.id.cpi_address);
        numView= (TextView) findViewById(R.id.cpi_text_1);
        text= (TextView) findViewById(R.id.cpi_text);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.cpi_ent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupon!=null) {
                    String url = "https://app.wallet.example/Api/index.php?c=shop&a=consume";
                    // `%.0f` rounds half up to a whole number, so a price of 12.6 is sent as "13".
                    payEnter.startPay(url, String.valueOf(coupon.getId()), String.format(Locale.getDefault(),"%.0f",coupon.getPrice()));
                }
            }
        });
        payEnter=new CouponBuy(this);
        Coupon tempCoupon=getIntent().getParcelableExtra("coupon");
        ((TextView)findViewById(R.id.titleBar_title)).setText(tempCoupon.getType()!=1?R.string.my_8:R.string.c_cash_coupon);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         // Only the id is kept from the intent coupon. The request in `initOther` uses it.
         id=tempCoupon.getId();
    }
    @Override
    public void initOther() {
        HashMap<String,String> params=new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("id",String.valueOf(id));
        OkHttpClientManager.getInstance()
                .request("https://app.wallet.example/Api/index.php?c=shop&a=wareInfo", new NetWorkBack() {
            @Override
            public void onError(String error) {
                Toast.makeText(CouPonInfoActivity.this,R.string.system_network_error,Toast.LENGTH_SHORT).show();
                // A network failure closes the screen after the toast.
                finish();
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject= JSON.parseObject(response);
                switch (jsonObject.getIntValue("status")){
                    case 1:
                        coupon=jsonObject.getObject("msg",Coupon.class);
                        // The parsed coupon is given the requested id, and the confirm button
                        // later sends that id as the purchase id.
                        coupon.setId(id);
                        sphoto.setImageURI(coupon.getPhoto());
                        name.setText(coupon.getName());
                        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(getString(R.string.cdm_end_time), Locale
                                .getDefault());
                        // endtime is in seconds
                        endTime.setText(simpleDateFormat.format(new Date(coupon.getEndtime()*1000L)));
                        address.setText(coupon.getAddress());
                        icon.setImageURI(coupon.getWarespic());
                        text.setText(coupon.getInfo());
                        // Joins a label with `cdm_text`, which is formatted with the remaining
                        // count and `getOne()`.
                        numView.setText(getString(R.string.cpi_text)+"\t\t"+
                                getString(R.string.cdm_text,coupon.getRemain(),coupon.getOne()));
                        break;
                    // This case has no `break`, so after the login jump and `finish()` control
                    // falls into default and the server message is shown too.
                    case 2:
                        JumpHelper.toLogin(CouPonInfoActivity.this);
                        finish();
                    default:
                        Toast.makeText(CouPonInfoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        },params);
    }
    /**
     * Opens the dialer with the coupon's phone number filled in. `ACTION_DIAL` does not place the
     * call, and nothing happens before the details have loaded.
     */
    public void toInfoPhone(View view){
        if (coupon!=null){
            Intent intent= new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:"+coupon.getPhone()));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to `payEnter` after the base class has handled it.
        payEnter.onActivityResult(requestCode,  resultCode,data);
    }
}
