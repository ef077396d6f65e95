/*
 * Shows an application form with name, phone, room, ID number and two ID card photos, and uploads
 * it as a multipart request with both photos. An Anchor passed as "info" prefills the fields and
 * loads its remote card images through Fresco controllers. When an "adi" extra is present, the
 * fields are disabled and no submit or photo listeners are attached. The two photo paths are set
 * either by a gallery pick through the shared callback or from the image cache, both in initOther
 * and when a prefilled image finishes loading. putData checks the fields and both paths in a fixed
 * order before posting on a new thread.
 */
package cn.synenor.rrwallet.activities;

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
import cn.synenor.rrwallet.entity.Anchor;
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

public class AnchorApplyActivity extends BaseActivity {

    private Anchor anchor;
    /**
     * Request codes handed to GalleryFinal; the shared callback uses them to tell which side of
     * the ID card was picked.
     */
    private static final int ID_Z = 0x2;
    private static final int ID_F = 0x3;


    private SimpleDraweeView mIconView;
    private SimpleDraweeView mIDCardZView;
    private SimpleDraweeView mIDCardFView;
    private EditText mNameView;
    private EditText mPhoneView;
    private EditText mRoomView;
    private EditText mIdcardNumView;


    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_anchor_apply;
    }

    @Override
    protected void getViews() {
        mIconView = (SimpleDraweeView) findViewById(R.id.aa_icon);
        mIDCardZView = (SimpleDraweeView) findViewById(R.id.aa_idcard_z);
        mIDCardFView = (SimpleDraweeView) findViewById(R.id.aa_idcard_f);
        mNameView = (EditText) findViewById(R.id.aa_title);
        mPhoneView = (EditText) findViewById(R.id.aa_phone);
        mRoomView = (EditText) findViewById(R.id.aa_room);
        mIdcardNumView = (EditText) findViewById(R.id.aa_idcard_num);
        TextView titleView = (TextView) findViewById(R.id.titleBar_title);
        titleView.setText(R.string.my_7);
    }

    @Override
    protected void initListener() {
        ImageButton back = (ImageButton) findViewById(R.id.titleBar_button_one);
        View.OnClickListener mClickListener = new Click();


        // Without an "adi" extra the form is editable and gets submit and photo-pick listeners;
        // with one, the text fields are disabled and only back is wired, so the screen is
        // view-only.
        if(getIntent().getIntExtra("adi",-1) == -1){
            Util.addEnt((FrameLayout) findViewById(R.id.title_view)).setOnClickListener(mClickListener);
            mIDCardZView.setOnClickListener(mClickListener);
            mIDCardFView.setOnClickListener(mClickListener);
        }else{
            mNameView.setEnabled(false);
            mPhoneView.setEnabled(false);
            mRoomView.setEnabled(false);
            mIdcardNumView.setEnabled(false);
        }

        // Back is wired in both modes and reaches Click's default case, which finishes the
        // activity.
        back.setOnClickListener(mClickListener);
    }

    @Override
    public void initOther() {
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        mIconView.setImageURI(userInfoBean.getPhoto());
        // Prefill is optional; when an Anchor is supplied, each card image loads through its own
        // controller, whose id is kept in zId or fId.
        anchor = getIntent().getParcelableExtra("info");
        if (anchor != null) {
            mNameView.setText(anchor.getName());
            mPhoneView.setText(anchor.getPhone());
            mRoomView.setText(anchor.getRoom());
            mIdcardNumView.setText(anchor.getIdcard());

            AbstractDraweeController idz = Fresco.newDraweeControllerBuilder()
                    //设置uri
                    .setUri(anchor.getIdcard_z())
                    .setControllerListener(controllerListener)
                    .build();
            zId = idz.getId();
            mIDCardZView.setController(idz);

            AbstractDraweeController idf = Fresco.newDraweeControllerBuilder()
                    //设置uri
                    .setUri(anchor.getIdcard_f())
                    .setControllerListener(controllerListener)
                    .build();
            fId = idf.getId();
            mIDCardFView.setController(idf);



            // Paths are taken from the image cache now and again in onFinalImageSet once each
            // image finishes loading; putData refuses to submit until both are non-empty.
            idZPathUri = Util.getImageCachePath(anchor.getIdcard_z());
            idFPathUri = Util.getImageCachePath(anchor.getIdcard_f());

            // A status of 2 shows the mi_apply_error message when the screen opens.
            if (anchor.getStatus() == 2) {
                Toast.makeText(this, R.string.mi_apply_error, Toast.LENGTH_SHORT).show();
            }

        }
    }


    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList.size() > 0) {
                String path = resultList.get(0).getPhotoPath();
                String loadingPath = "file://" + path;
                switch (reqeustCode){
                    case ID_Z:
                        idZPathUri = path;
                        mIDCardZView.setImageURI(loadingPath);
                        break;
                    case ID_F:
                        idFPathUri = path;
                        mIDCardFView.setImageURI(loadingPath);
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(AnchorApplyActivity.this, R.string.system_image_error, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Ids of the two controllers built in initOther; they are set only when an Anchor was
     * supplied, which is also the only case where controllerListener is attached.
     */
    private String zId;
    private String fId;
    /**
     * Called when a controller's image is fully set; a null imageInfo means no image was loaded,
     * so nothing is recorded.
     */
    ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>(){
        @Override
        public void onFinalImageSet(String id, @Nullable final ImageInfo imageInfo, @Nullable final Animatable animatable) {
            if (imageInfo != null) {
                if(id.equals(zId)){
                    idZPathUri = Util.getImageCachePath(anchor.getIdcard_z());
                }else if(id.equals(fId)){
                    idFPathUri = Util.getImageCachePath(anchor.getIdcard_f());
                }
            }
        }

    };

    private class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.aa_idcard_z:
                    GalleryFinal.openGallerySingle(ID_Z, onHanlderResultCallback);
                    break;

                case R.id.aa_idcard_f:
                    GalleryFinal.openGallerySingle(ID_F, onHanlderResultCallback);
                    break;
                case R.id.titleBar_button_two:
                    putData();
                    break;

                default:
                    finish();
                    break;
            }
        }
    }

    /**
     * Local paths of the two card images, from a gallery pick or the image cache; putData requires
     * both before uploading.
     */
    private String idFPathUri;
    private String idZPathUri;

    /**
     * Checks run in this order and stop at the first failure: empty fields, ID number length,
     * room, both photos, then phone format.
     */
    private synchronized void putData() {
        if (isEmpty(mNameView) ||
                isEmpty(mPhoneView) ||
                isEmpty(mIdcardNumView)) {
            return;
        }
        // Fewer than 18 characters is refused, so 17 fails and 18 or more passes; the characters
        // themselves are not checked here.
        if(mIdcardNumView.getText().toString().length() < 18){
            mIdcardNumView.setFocusable(true);
            mIdcardNumView.setError(getString(R.string.last_aa_idnumber_error));
            return;
        }
        if (isEmpty(mRoomView)) {
            return;
        }
        if (TextUtils.isEmpty(idZPathUri)) {
            Toast.makeText(this, R.string.ma_id_z_error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(idFPathUri)) {
            Toast.makeText(this, R.string.ma_id_f_error, Toast.LENGTH_SHORT).show();
            return;
        }
        String mPhone = mPhoneView.getText().toString();
        // The phone must be exactly 11 characters long and must also pass Util.isPhoneNumber.
        if (!(mPhone.length() == 11 && Util.isPhoneNumber(mPhone))) {
            mPhoneView.setError(getString(R.string.error_invalid_email));
            return;
        }


        // Each call that passes the checks starts its own upload thread.
        new Thread() {
            @Override
            public void run() {
                //具体的上传操作
                HashMap<String, String> params = new HashMap<>();
                params.put("token", SharePreferUtil.getToken());
                params.put("name", mNameView.getText().toString());
                params.put("phone", mPhoneView.getText().toString());
                params.put("room", mRoomView.getText().toString());
                params.put("idcard", mIdcardNumView.getText().toString());

                PutFile[] files;
                files = new PutFile[2];
                ImageFactory instance = ImageFactory.getInstance();
                // Each side goes through ImageFactory.getZoomImageFile and is sent as a jpeg under
                // idcard_z or idcard_f.
                files[0] = new PutFile("jpeg", new File(instance.getZoomImageFile(AnchorApplyActivity.this, idZPathUri, String.valueOf(System.currentTimeMillis())).getPath()), "idcard_z");
                files[1] = new PutFile("jpeg", new File(instance.getZoomImageFile(AnchorApplyActivity.this, idFPathUri, String.valueOf(System.currentTimeMillis())).getPath()), "idcard_f");

                OkHttpClientManager.getInstance().postFileRequest("https://app.coinwallet.example/Api/index.php?c=anchor&a=anchorApply", new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        Toast.makeText(AnchorApplyActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String t) {
                        JSONObject object = JSON.parseObject(t);
                        Toast.makeText(AnchorApplyActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        // Status 1 closes the screen without setting a result, 2 sends the user to
                        // login, and any other status only shows msg.
                        if (object.getIntValue("status") == 1) {
                            finish();
                        } else if (object.getIntValue("status") == 2) {
                            JumpHelper.toLogin(AnchorApplyActivity.this);
                        }
                    }
                }, params, files);


            }

        }.start();
    }

    /**
     * Returns true for null or zero-length text after flagging the field with an error and making
     * it focusable; text of only spaces counts as filled.
     */
    private boolean isEmpty(TextView editText) {
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setFocusable(true);
            editText.setError(getString(R.string.system_empty));
            return true;
        }
        return false;
    }
}
