/*
 * Screen for creating or editing one advertisement: the user enters a name and a link and picks an
 * image, and all three are uploaded together with the session token. An intent id of -1 means a
 * new ad; any other id is sent along with the upload, and the passed ad fills in the fields. The
 * adpic field is the only source of the image to upload. It is set either from the gallery pick
 * or, for an existing ad, from the cached copy of its network image once Fresco has loaded it. On
 * status 1 the screen returns RESULT_OK and closes, and on status 2 it sends the user to login.
 */
package cn.synenor.rrwallet.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean;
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
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.HashMap;
import java.util.List;

public class ADInfoActivity extends BaseActivity {

    /**
     * Request code handed to GalleryFinal for the single-image pick; the success callback does not
     * check it.
     */
    private static final int ACTION_PIC = 0x102;
    private SimpleDraweeView mIconView;
    private SimpleDraweeView mADImgView;
    private EditText mNameView;
    private EditText mUrlView;

    /**
     * Local file path of the image to upload. It stays null until a photo is picked or the
     * existing ad's image finishes loading, and the submit check rejects a null or empty value.
     */
    private String adpic;
    /**
     * -1 for a new ad, otherwise the id of the ad being edited; it is read from the intent in
     * initOther.
     */
    private int id;
    /**
     * Network URI of the existing ad's image, used to look up its cached local file.
     */
    private String netAdPic;
    private ProgressDialog progressDialog;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_adinfo;
    }

    @Override
    protected void getViews() {
        mIconView = (SimpleDraweeView) findViewById(R.id.ad_icon);
        mADImgView = (SimpleDraweeView) findViewById(R.id.ad_img);
        mNameView = (EditText) findViewById(R.id.ad_name);
        mUrlView = (EditText) findViewById(R.id.ad_url);
        progressDialog = new ProgressDialog(this);
        // Back presses cannot dismiss the dialog, so it stays up until one of the network
        // callbacks dismisses it.
        progressDialog.setCancelable(false);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.ad_title);

        FrameLayout titleView = (FrameLayout) findViewById(R.id.title_view);
        // The view that Util.addEnt returns for the title bar gets the submit handler.
        Util.addEnt(titleView).setOnClickListener(new Put());
        mADImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryFinal.openGallerySingle(ACTION_PIC, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // Only the first selected photo is used; a null or empty result leaves the
                        // previous choice in place.
                        if (resultList != null && resultList.size() > 0) {
                            adpic = resultList.get(0).getPhotoPath();
                            mADImgView.setImageURI("file://" + adpic);
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
            }
        });
    }

    /**
     * Returns true when the field holds no text and marks it with an error message, so the caller
     * can stop at the first empty field.
     */
    private boolean isEmpty(EditText editText) {
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setFocusable(true);
            editText.setError(getString(R.string.system_empty));
            return true;
        }
        return false;
    }

    /**
     * Submit handler: it checks, in order, the name, the link, the link scheme and the image, and
     * stops at the first failure. synchronized only serializes onClick itself; the upload runs on
     * a separate thread after onClick returns.
     */
    public class Put implements View.OnClickListener {
        @Override
        public synchronized void onClick(View v) {

            if (isEmpty(mNameView)) return;
            if (isEmpty(mUrlView)) return;
            if (!mUrlView.getText().toString().startsWith("http://") && !mUrlView.getText().toString().startsWith("https://")) {
                Toast.makeText(mUrlView.getContext(), R.string.ad_url_error, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(adpic)) {
                Toast.makeText(v.getContext(), R.string.ad_img_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is shown before the thread starts and is dismissed only in the network
            // callbacks.
            progressDialog.show();
            // Image scaling and the upload request run off the UI thread; the field texts are read
            // inside the thread, after validation.
            new Thread() {
                @Override
                public void run() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", SharePreferUtil.getToken());
                    params.put("name", mNameView.getText().toString());
                    params.put("adurl", mUrlView.getText().toString());
                    // The id is added only when editing an existing ad; for a new ad (id -1) it is
                    // left out.
                    if (id != -1) {
                        params.put("id", String.valueOf(id));
                    }
                    ImageFactory imageFactory = ImageFactory.getInstance();
                    // The upload file comes from ImageFactory.getZoomImageFile for adpic, with the
                    // current time in milliseconds as its string argument. It is sent as jpeg
                    // under the form field adpic.
                    PutFile[] putFiles = {new PutFile("jpeg", imageFactory.getZoomImageFile(ADInfoActivity.this, adpic, String.valueOf(System.currentTimeMillis())), "adpic")};
                    OkHttpClientManager.getInstance().postFileRequest("https://app.wallet.example/Api/index.php?c=business&a=addAd", new NetWorkBack() {
                        @Override
                        public void onError(String error) {
                            // Both callbacks dismiss the dialog first, so it closes on failure as
                            // well as on success.
                            progressDialog.dismiss();
                            Toast.makeText(ADInfoActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String t) {
                            progressDialog.dismiss();
                            // The reply is a JSON object. Its msg is toasted on every response,
                            // and its status picks the follow-up; any status other than 1 or 2
                            // leaves the screen open.
                            JSONObject jsonObject = JSON.parseObject(t);
                            Toast.makeText(ADInfoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            switch (jsonObject.getIntValue("status")) {
                                case 1:
                                    // RESULT_OK tells the list screen that started this one to
                                    // reload its ads.
                                    setResult(RESULT_OK);
                                    finish();
                                    break;
                                case 2:
                                    JumpHelper.toLogin(ADInfoActivity.this);
                                    break;
                            }
                        }
                    }, params, putFiles);
                }
            }.start();
        }
    }

    /**
     * Fills the screen: the icon shows the user's photo from the local database, then the fields
     * get either the existing ad's values or a default link prefix.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initOther() {
        /*
        * 从数据库中查找最后的头像信息
        * */
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        mIconView.setImageURI(userInfoBean.getPhoto());
        Intent intent = getIntent();
        // The default of -1 makes a launch without an id extra count as a new ad.
        id = intent.getIntExtra("id", -1);
        if (id != -1) {
            ADInfoBean ad = intent.getParcelableExtra("ad");
            mNameView.setText(ad.getName());
            mUrlView.setText(ad.getAdurl());
            netAdPic = ad.getAdpic();
            // The image is loaded through a controller so that controllerListener can record its
            // cache path once loading ends.
            DraweeController adPic = Fresco.newDraweeControllerBuilder().setUri(netAdPic)
                    .setControllerListener(controllerListener).build();
            mADImgView.setController(adPic);
        } else {
            mUrlView.setText("http://");
        }
    }

    /*
    * 每次加载图片成功时,缓
    * 存图片路径*/
    ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        // Runs when Fresco has set the final image. A null imageInfo leaves adpic unchanged, so an
        // edit without a new pick cannot be submitted until the old image has loaded.
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
            if (imageInfo != null) {
                adpic = Util.getImageCachePath(netAdPic);
            }
        }
    };
}
