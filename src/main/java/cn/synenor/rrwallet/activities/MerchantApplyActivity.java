/*
 * Collects a merchant application, made of four text fields and three images (ID card front, ID
 * card back and shop card), and uploads it as one multipart request. The images come from the
 * GalleryFinal picker, or from the remote URLs of an earlier MerchantBean passed in "info", which
 * Fresco loads. The three path fields are the shared state: initOther, the gallery callback and
 * the Fresco controller listener write them, and putData sends nothing until all three are set.
 * When the server replies with status 1, the screen reloads user info and then closes; status 2
 * sends the user to login.
 */
package cn.synenor.rrwallet.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.map.searchlocate.SearchLocateActivity;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.operation.ImageFactory;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;
import cn.synenor.rrwallet.utils.network.entity.PutFile;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class MerchantApplyActivity extends BaseActivity {

    /**
     * Request codes for the single-image picker; they are kept distinct so onHanlderSuccess can
     * tell which of the three images a result belongs to.
     */
    private static final int ID_Z = 2;
    private static final int ID_F = 3;
    private static final int SHOP_CARD = 4;
    /**
     * Request code for the address search screen, checked in onActivityResult.
     */
    private static final int LOCATION = 5;
    private SimpleDraweeView mIconView;
    private SimpleDraweeView mIDCardZView;
    private SimpleDraweeView mIDCardFView;
    private SimpleDraweeView mShopCardView;
    private EditText mNameView;
    private EditText mPhoneView;
    private EditText mContactsView;
    private EditText mAddressView;
    private String idZPathUri;
    private String idFPathUri;
    private String shopPathUri;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_merchant_apply;
    }

    @Override
    protected void getViews() {
        mIconView = (SimpleDraweeView) findViewById(R.id.ma_icon);
        mIDCardZView = (SimpleDraweeView) findViewById(R.id.ma_idcard_z);
        mIDCardFView = (SimpleDraweeView) findViewById(R.id.ma_idcard_f);
        mShopCardView = (SimpleDraweeView) findViewById(R.id.ma_shopcard);
        mNameView = (EditText) findViewById(R.id.ma_name);
        mPhoneView = (EditText) findViewById(R.id.ma_phone);
        mContactsView = (EditText) findViewById(R.id.ma_contacts);
        mAddressView = (EditText) findViewById(R.id.ma_address);
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.my_9);
    }

    @Override
    protected void initListener() {
        ImageButton back = (ImageButton) findViewById(R.id.titleBar_button_one);
        View.OnClickListener mClickListener = new Click();
        FrameLayout telView = (FrameLayout) findViewById(R.id.title_view);
        Util.addEnt(telView).setOnClickListener(mClickListener);
        mIDCardZView.setOnClickListener(mClickListener);
        mIDCardFView.setOnClickListener(mClickListener);
        mShopCardView.setOnClickListener(mClickListener);
        mAddressView.setOnClickListener(mClickListener);
        back.setOnClickListener(mClickListener);
    }

    @Override
    public void initOther() {
        // Loads the stored profile for the current user id so its photo can fill the header icon.
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        mIconView.setImageURI(userInfoBean.getPhoto());
        merchant = getIntent().getParcelableExtra("info");
        // Prefill path, taken only when an earlier application is passed in; otherwise the form
        // starts empty.
        if (merchant != null){
            mNameView.setText(merchant.getName());
            mPhoneView.setText(merchant.getPhone());
            mAddressView.setText(merchant.getAddress());
            mContactsView.setText(merchant.getOwn());
            AbstractDraweeController idz = Fresco.newDraweeControllerBuilder()
                    .setUri(merchant.getIdcard_z())
                    .setControllerListener(controllerListener)
                    .build();
            // The id is taken before setController attaches the controller to its view, so
            // controllerListener can already match it when the image finishes.
            zId = idz.getId();
            mIDCardZView.setController(idz);

            AbstractDraweeController idf = Fresco.newDraweeControllerBuilder()
                    .setUri(merchant.getIdcard_f())
                    .setControllerListener(controllerListener)
                    .build();
            fId = idf.getId();
            mIDCardFView.setController(idf);

            AbstractDraweeController shopcard = Fresco.newDraweeControllerBuilder()
                    .setUri(merchant.getShopcard())
                    .setControllerListener(controllerListener)
                    .build();
            shopId = shopcard.getId();
            mShopCardView.setController(shopcard);
            // The paths are first read from the image cache here, before the loads run;
            // onFinalImageSet reads each one again once its image has loaded.
            idZPathUri = Util.getImageCachePath(merchant.getIdcard_z());
            idFPathUri = Util.getImageCachePath(merchant.getIdcard_f());
            shopPathUri = Util.getImageCachePath(merchant.getShopcard());
            Toast.makeText(this, R.string.mi_apply_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ids of the three prefill controllers. They stay null for a fresh application, and no id
     * equals null in onFinalImageSet, so merchant is never touched there.
     */
    private String zId,fId,shopId;
    /**
     * The earlier application from the "info" extra, or null when applying fresh.
     */
    private MerchantBean merchant;
    /**
     * Synchronized, so concurrent calls validate one at a time. Each check returns at its first
     * failure, so the user sees one error at a time: the text fields first, then the three images,
     * then the phone number.
     */
    private synchronized void putData(){
        if (isEmpty(mNameView))return;
        if (isEmpty(mPhoneView))return;
        if (isEmpty(mContactsView))return;
        if (isEmpty(mAddressView))return;
        if (TextUtils.isEmpty(idZPathUri)){
            Toast.makeText(this,R.string.ma_id_z_error,Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(idFPathUri)){
            Toast.makeText(this,R.string.ma_id_f_error,Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(shopPathUri)){
            Toast.makeText(this,R.string.ma_shop_error,Toast.LENGTH_SHORT).show();
            return;
        }
        String mPhone = mPhoneView.getText().toString();
        // The number must be exactly 11 characters long and pass Util.isPhoneNumber; a 10-digit
        // entry, for example, fails the length test before the pattern is checked.
        if (mPhone.length() != 11 || !Util.isPhoneNumber(mPhone)) {
            mPhoneView.setError(getString(R.string.error_invalid_email));
            return;
        }
        new Thread(){
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                // The form fields go as text parts together with the token from SharePreferUtil;
                // the contact person goes under "own".
                params.put("token", SharePreferUtil.getToken());
                params.put("name",mNameView.getText().toString());
                params.put("phone", mPhoneView.getText().toString());
                params.put("address", mAddressView.getText().toString());
                params.put("own", mContactsView.getText().toString());

                PutFile[] putFiles = new PutFile[3];
                String type = "jpeg";
                ImageFactory imageFactory = ImageFactory.getInstance();
                // Each image goes through ImageFactory.getZoomImageFile, named with the current
                // time, and is sent as a jpeg part under the field name idcard_z, idcard_f or
                // shopcard.
                putFiles[0] = new PutFile(type, new File(imageFactory.getZoomImageFile(MerchantApplyActivity.this, idZPathUri, String.valueOf(System.currentTimeMillis())).getPath()), "idcard_z");
                putFiles[1] = new PutFile(type, new File(imageFactory.getZoomImageFile(MerchantApplyActivity.this, idFPathUri, String.valueOf(System.currentTimeMillis())).getPath()), "idcard_f");
                putFiles[2] = new PutFile(type, new File(imageFactory.getZoomImageFile(MerchantApplyActivity.this, shopPathUri, String.valueOf(System.currentTimeMillis())).getPath()), "shopcard");
                OkHttpClientManager.getInstance()
                        .postFileRequest("https://api.wallet.example/Api/index.php?c=business&a=businessApply", new NetWorkBack() {
                            @Override
                            public void onError(String error) {
                                Toast.makeText(MerchantApplyActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onResponse(String t) {
                                // The server's "msg" is shown whatever the status.
                                JSONObject object = JSON.parseObject(t);
                                Toast.makeText(MerchantApplyActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                // On status 1, user info is fetched again, and the screen closes
                                // only when that fetch succeeds; a failed fetch leaves it open.
                                // Status 2 goes to login, and any other status only shows the
                                // message.
                                if (object.getIntValue("status") == 1){
                                    UserCenterViewModel model = new UserCenterViewModel();
                                    model.getUserInfo(new RequestImpl<List>() {
                                        @Override
                                        public void loadFailed(Object object) {

                                        }

                                        @Override
                                        public void loadSuccess(List object) {
                                            MerchantApplyActivity.this.finish();
                                        }

                                        @Override
                                        public void addSubscription(Subscription subscription) {

                                        }
                                    });
                                } else if (object.getIntValue("status") == 2){
                                    JumpHelper.toLogin(MerchantApplyActivity.this);
                                }
                            }
                        }, params, putFiles);
            }
        }.start();
    }

    /**
     * Returns true for null or empty text and marks the field with the system_empty error. The
     * parameter is typed as TextView, so any of the EditText fields can be passed.
     */
    private boolean isEmpty(TextView editText){
        if (TextUtils.isEmpty(editText.getText())){
            editText.setFocusable(true);
            editText.setError(getString(R.string.system_empty));
            return true;
        } else {
            return false;
        }
    }

    /**
     * 点击事件
     */

    private class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Handles clicks from every view registered in initListener. The back button and any
            // unmatched view fall to default and close the screen, so a new clickable view needs
            // its own case.
            switch (v.getId()) {
                case R.id.titleBar_button_two:
                    putData();
                    break;
                case R.id.ma_address:
                    // The picked address comes back through onActivityResult under the LOCATION
                    // code.
                    startActivityForResult(new Intent(v.getContext(),SearchLocateActivity.class), LOCATION);
                    break;
                case R.id.ma_idcard_z:
                    GalleryFinal.openGallerySingle(ID_Z, onHanlderResultCallback);
                    break;
                case R.id.ma_idcard_f:
                    GalleryFinal.openGallerySingle(ID_F, onHanlderResultCallback);
                    break;
                case R.id.ma_shopcard:
                    GalleryFinal.openGallerySingle(SHOP_CARD, onHanlderResultCallback);
                    break;
                default:
                    finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful address pick with data is used, and results for other codes are
        // ignored here. 0xFF000000 is opaque black in ARGB, set once a picked address fills the
        // field.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION && resultCode == Activity.RESULT_OK && data != null){
            mAddressView.setText(data.getStringExtra("location"));
            mAddressView.setTextColor(0xFF000000);
        }
    }

    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList.size() > 0) {
                String path = resultList.get(0).getPhotoPath();
                String loadingPath = "file://" + path;
                switch (reqeustCode) {
                    case ID_Z:
                        idZPathUri = path;
                        mIDCardZView.setImageURI(loadingPath);
                        break;
                    case ID_F:
                        idFPathUri = path;
                        mIDCardFView.setImageURI(loadingPath);
                        break;
                    case SHOP_CARD:
                        shopPathUri = path;
                        mShopCardView.setImageURI(loadingPath);
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows one generic image-error toast and leaves that image's
            // stored path unchanged.
            Toast.makeText(MerchantApplyActivity.this, R.string.system_image_error, Toast.LENGTH_SHORT).show();
        }
    };

    // once a remote image has loaded, point its path at the cached local file
    ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
            // A null imageInfo leaves the paths as they are; otherwise the finished controller's
            // id selects which of the three paths is read again from the image cache.
            if (imageInfo != null) {
                if (id.equals(zId)){
                    idZPathUri = Util.getImageCachePath(merchant.getIdcard_z());
                } else if (id.equals(fId)){
                    idFPathUri = Util.getImageCachePath(merchant.getIdcard_f());
                } else if (id.equals(shopId)){
                    shopPathUri = Util.getImageCachePath(merchant.getShopcard());
                }
            }
        }
    };
}
