/*
 * Builds an entry form for price, description, two counts, an address with coordinates, a picture
 * and an expiry date, and uploads it as one multipart request. The "type" extra picks between two
 * sets of labels and error strings and is also sent with the form. Values gathered in callbacks
 * stay in fields until put() checks them in order: coords from the location search result, img
 * from the gallery pick, and date from the date picker. If all are set, put() starts a Put thread
 * that reads those same fields and views. The mPutting flag is raised before that thread starts
 * and lowered by either network callback, which blocks a second submit while an upload is pending.
 */
package cn.synenor.rrwallet.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.qqtheme.framework.picker.DatePicker;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.modules.map.searchlocate.SearchLocateActivity;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.operation.ImageFactory;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;
import cn.synenor.rrwallet.utils.network.entity.PutFile;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AddCouponActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes: LOCATION is matched against the SearchLocateActivity result in
     * onActivityResult, and ACTION_PIC is handed to GalleryFinal, whose callback here does not
     * look at it.
     */
    private static final int LOCATION = 0x100;
    private static final int ACTION_PIC = 0x101;
    private SimpleDraweeView mCouponImgView;
    private SimpleDraweeView mUserIconView;
    private DatePicker picker;
    private TextView mExitDateView;
    private EditText mNum1View;
    private EditText mNum2View;
    private EditText mAddressView;
    private String img;
    private EditText mTextView;
    private EditText mMoneyView;
    private String coords;
    private String date;
    /**
     * Shared by onDateSet, which builds and checks the picked date, and by Put, which turns the
     * same string into endtime seconds; both rely on the yyyy-MM-dd shape that onDateSet
     * assembles.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private String type;
    private ImageView locateImg;
    /**
     * Set by put() just before Put starts and cleared in both network callbacks; volatile so a
     * write made in a callback is seen by the next put() call.
     */
    private volatile boolean mPutting;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_add_coupon;
    }

    @Override
    protected void getViews() {
        mMoneyView = (EditText) findViewById(R.id.ac_money);
        mTextView = (EditText) findViewById(R.id.ac_content);
        mNum1View = (EditText) findViewById(R.id.ac_num1);
        mNum2View = (EditText) findViewById(R.id.ac_num2);
        mExitDateView = (TextView) findViewById(R.id.ac_exti_date);
        mAddressView = (EditText) findViewById(R.id.ac_address);
        // The address field starts non-focusable and acts only as a button that opens LocationActivity.
        // onActivityResult makes it focusable once a location has been returned.
        mAddressView.setFocusable(false);
        mCouponImgView = (SimpleDraweeView) findViewById(R.id.ac_img);
        mUserIconView = (SimpleDraweeView) findViewById(R.id.ac_icon);
        locateImg = (ImageView) findViewById(R.id.img_choose_locate);

        // The selectable range runs from today to the first of January ten years on; Date.getYear
        // counts from 1900 and getMonth from zero, hence the +1900 and +1.
        picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        Date data = new Date();
        picker.setRangeStart(data.getYear() + 1900, data.getMonth() + 1, data.getDate());
        picker.setRangeEnd(data.getYear() + 10 + 1900, 1, 1);

        // Every pick goes to onDateSet, which can still refuse it.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                AddCouponActivity.this.onDateSet(year, month, day);

            }
        });


    }

    @Override
    protected void initListener() {

        // All listeners are this activity; onClick dispatches by view id, and titleBar_button_one
        // is not listed there, so it falls to the default case, which finishes the activity.
        findViewById(R.id.titleBar_button_one).setOnClickListener(this);
        mExitDateView.setOnClickListener(this);
        mAddressView.setOnClickListener(this);
        mCouponImgView.setOnClickListener(this);
        FrameLayout titleBarView = (FrameLayout) findViewById(R.id.title_view);
        // The view returned by Util.addEnt is routed through the same onClick.
        Util.addEnt(titleBarView).setOnClickListener(this);
        locateImg.setOnClickListener(this);
    }

    @Override
    public void initOther() {
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        mUserIconView.setImageURI(userInfoBean.getPhoto());

        TextView moneyHintView = (TextView) findViewById(R.id.ac_money_hint);
        TextView addressHintView = (TextView) findViewById(R.id.ac_address_hint);
        TextView imgHintView = (TextView) findViewById(R.id.ac_img_hint);

        TextView titleView = (TextView) findViewById(R.id.titleBar_title);
        // The launching intent must supply "type"; "2" selects the second set of title, hint and
        // label strings, and any other value selects the first.
        type = getIntent().getStringExtra("type");
        if (type.equals("2")) {

            titleView.setText(R.string.ac_title_2);

            moneyHintView.setText(R.string.ac_money_2);
            addressHintView.setText(R.string.ac_coupon_2);
            imgHintView.setText(R.string.ac_coupon_img_2);
            mMoneyView.setHint(R.string.ac_money_2_hint);
            mAddressView.setHint(R.string.ac_coupon_2_hint);

        } else {

            titleView.setText(R.string.ac_title_1);
            moneyHintView.setText(R.string.ac_money_1);
            addressHintView.setText(R.string.ac_coupon_1);
            imgHintView.setText(R.string.ac_coupon_img_1);
            mMoneyView.setHint(R.string.ac_money_1_hint);
            mAddressView.setHint(R.string.ac_coupon_1_hint);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ac_exti_date:


                picker.show();


                break;

            // Both the locate icon and the address field open the search screen; once a result
            // arrives the field drops its own click listener, but the icon keeps opening it.
            case R.id.img_choose_locate:
            case R.id.ac_address:
                intent = new Intent(v.getContext(), SearchLocateActivity.class);
                startActivityForResult(intent, LOCATION);
                break;

            case R.id.ac_img:
                GalleryFinal.openGallerySingle(ACTION_PIC, new GalleryFinal.OnHanlderResultCallback() {
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList != null && resultList.size() > 0) {

                            img = resultList.get(0).getPhotoPath();
                            mCouponImgView.setImageURI("file://" + img);
                        }
                    }

                    // A failed or cancelled pick leaves any earlier image and img unchanged.
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;

            case R.id.titleBar_button_two:
                put();
                break;
            default:
                finish();
                break;
        }

    }

    @Override
    protected void onPause() {
        // a NullPointerException from super.onPause() is ignored
        try {
            super.onPause();
        } catch (NullPointerException e) {

        }
    }

    private synchronized void put() {
        // Fields are checked top to bottom and || short-circuits, so only the first empty one gets
        // an error mark; mNum2View is checked only after mNum1View parses.
        if (isEmpty(mMoneyView) ||
                isEmpty(mTextView) ||
                isEmpty(mNum1View)) {
            return;
        }

        // parseCount returns -1 for text that is not an int, so "abc" and "-3" both show this
        // toast, while "0" passes.
        if (parseCount(mNum1View) < 0) {
            Toast.makeText(this, R.string.ac_state1, Toast.LENGTH_SHORT).show();
            return;
        }

        if (isEmpty(mNum2View)) {
            return;
        }

        if (parseCount(mNum2View) < 0) {
            Toast.makeText(this, R.string.ac_state2, Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing location, picture or date is reported one at a time in this order; the upload
        // starts only when all three are set and no upload is pending.
        if (coords == null) {
            if (type.equals("2")) {
                Toast.makeText(this, R.string.ac_location_error_2, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.ac_location_error_1, Toast.LENGTH_SHORT).show();
            }
        } else if (img == null) {
            if (type.equals("2")) {
                Toast.makeText(this, R.string.ac_img_error_2, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.ac_img_error_1, Toast.LENGTH_SHORT).show();
            }


        } else if (date == null) {
            Toast.makeText(this, R.string.ac_exit_time_error, Toast.LENGTH_SHORT).show();
        } else if (!mPutting) {
            // Raised before the thread starts, so a second tap during the upload falls through
            // without effect.
            mPutting = true;
            new Put().start();
        }
    }

    /**
     * Maps any text that is not an int, including values beyond int range such as 99999999999, to
     * -1, so callers need only one negative check.
     */
    private static int parseCount(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    /**
     * Returns true for null or zero-length text after marking the field with an error and making
     * it focusable; text of only spaces counts as filled.
     */
    private boolean isEmpty(EditText editText) {
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setFocusable(true);
            editText.setError(getString(R.string.system_empty));
            return true;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or another request code leaves coords as it was, so put() keeps
        // reporting the missing location.
        if (requestCode == LOCATION && resultCode == Activity.RESULT_OK && data != null) {

            coords = data.getStringExtra("ll");
            mAddressView.setText(data.getStringExtra("location"));

            mAddressView.setTextColor(Color.BLACK);
            mAddressView.setEnabled(true);
            mAddressView.setFocusableInTouchMode(true);
            // From here on, tapping the field edits the address text, which is what gets uploaded,
            // while coords stays tied to the searched place.
            mAddressView.setOnClickListener(null);
        }
    }

    private void onDateSet(String year, String month, String day) {


        // The pieces are joined exactly as the picker supplies them.
        date = year + "-" + month + "-" + day;

        try {
            // If parsing fails, the date string is still kept and shown, and Put then sends
            // endtime "0".
            Date time = dateFormat.parse(date);

            // parse yields local midnight of the picked day, so that day is accepted until a full
            // day has passed. Picking the current day at 15:00 gives a gap of 15 hours, which
            // passes, while the previous day gives at least 24 hours and is refused.
            if ((System.currentTimeMillis() - time.getTime()) >= DateUtils.DAY_IN_MILLIS) {
                Toast.makeText(this, R.string.ac_exit_date_error, Toast.LENGTH_SHORT).show();
                // Cleared so put() reports a missing date instead of sending a past one.
                date = null;
                return;
            }
        } catch (ParseException e) {
        }
        mExitDateView.setText(date);
        mExitDateView.setTextColor(Color.BLACK);
    }

    /**
     * Runs the upload off the UI thread, reading view text and the coords, img, date and type
     * fields that put() has already checked for null.
     */
    private class Put extends Thread {

        @Override
        public void run() {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SharePreferUtil.getToken());
            // name is always sent empty.
            params.put("name", "");
            params.put("address", mAddressView.getText().toString());
            params.put("price", mMoneyView.getText().toString());
            params.put("info", mTextView.getText().toString());
            params.put("type", type);
            params.put("coords", coords);
            params.put("up", mNum1View.getText().toString());
            params.put("one", mNum2View.getText().toString());
            try {
                // Seconds since the epoch of local midnight on the chosen day; for example, a
                // parsed time of 86,400,000 ms is sent as "86400".
                params.put("endtime", String.valueOf(dateFormat.parse(date).getTime() / 1000));
            } catch (ParseException e) {
                params.put("endtime", "0");
            }

            MLog.d("ADD_WARE", params.toString());

            ImageFactory instance = ImageFactory.getInstance();
            PutFile[] files = new PutFile[1];
            // The picture goes through ImageFactory.getZoomImageFile, with the current millisecond
            // time as its name argument, and is sent as the only file, under field "warespic".
            files[0] = new PutFile("jpeg", instance.getZoomImageFile(AddCouponActivity.this, img, String.valueOf(System.currentTimeMillis())), "warespic");
            OkHttpClientManager.getInstance().postFileRequest("https://app.coinwallet.example/Api/index.php?c=business&a=addWares", new NetWorkBack() {
                @Override
                public void onError(String error) {
                    // Cleared so the user can submit again after a network error.
                    mPutting = false;
                    Toast.makeText(AddCouponActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String t) {
                    // Cleared on any response, so the form can be resubmitted after a refusal.
                    mPutting = false;
                    JSONObject jsonObject = JSON.parseObject(t);
                    Toast.makeText(AddCouponActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    // Status 1 reports RESULT_OK to the caller and closes the screen, 2 sends the
                    // user to login, and any other status only shows the server's msg.
                    switch (jsonObject.getIntValue("status")) {
                        case 1:
                            setResult(RESULT_OK);
                            finish();
                            break;
                        case 2:
                            JumpHelper.toLogin(AddCouponActivity.this);
                            break;
                    }
                }
            }, params, files);
        }
    }
}
