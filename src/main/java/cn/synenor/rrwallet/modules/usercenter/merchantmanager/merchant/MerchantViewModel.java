/*
 * Builds and sends a merchant application as one multipart request. The text fields and the saved
 * token are put in a map, turned into JSON, encrypted with the AES helper and sent as a form part
 * named "rsa". Three image parts for the front ID card, back ID card and shop card go with it,
 * each made from a resized copy of the path held in the bean. The request runs on a new thread,
 * and its result reaches the RequestImpl listener on the main thread. merchantApply reads both
 * fields, so the view model has to be built with the two-argument constructor.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant;

import android.content.Context;
import android.databinding.BaseObservable;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.operation.ImageFactory;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.AES;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantViewModel extends BaseObservable {

    private MerchantBean merchantBean;
    private Context mContext;

    public MerchantViewModel() {

    }

    public MerchantViewModel(Context context, MerchantBean merchantBean) {
        this.mContext = context;
        this.merchantBean = merchantBean;
    }

    /**
     * Expects idcard_z, idcard_f and shopcard in the bean to already hold local image paths. They
     * are set by the gallery callback in MerchantApplyFragment.
     */
    public void merchantApply(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("name", merchantBean.getName());
        params.put("phone", merchantBean.getPhone());
        params.put("address", merchantBean.getAddress());
        params.put("own", merchantBean.getOwn());

        ImageFactory factory = ImageFactory.getInstance();
        // Only the path of the file from getZoomImageFile is used. The upload sends that file, not
        // the picked original.
        File idCard_Z_File = new File(factory.getZoomImageFile(mContext, merchantBean.getIdcard_z(), String.valueOf(System.currentTimeMillis())).getPath());
        RequestBody idCard_Z_RequestBody = RequestBody.create(MediaType.parse("image/jpeg"), idCard_Z_File);
        MultipartBody.Part idCard_Z_Body = MultipartBody.Part.createFormData("idcard_z", idCard_Z_File.getName(), idCard_Z_RequestBody);

        File idCard_F_File = new File(factory.getZoomImageFile(mContext, merchantBean.getIdcard_f(), String.valueOf(System.currentTimeMillis())).getPath());
        RequestBody idCard_F_RequestBody = RequestBody.create(MediaType.parse("image/jpeg"), idCard_F_File);
        MultipartBody.Part idCard_f_Body = MultipartBody.Part.createFormData("idcard_f", idCard_F_File.getName(), idCard_F_RequestBody);

        File shopCard_File = new File(factory.getZoomImageFile(mContext, merchantBean.getShopcard(), String.valueOf(System.currentTimeMillis())).getPath());
        RequestBody shopCard_RequestBody = RequestBody.create(MediaType.parse("image/jpeg"), shopCard_File);
        MultipartBody.Part shopCard_Body = MultipartBody.Part.createFormData("shopcard", shopCard_File.getName(), shopCard_RequestBody);

        // The null media type gives this part no Content-Type header. Its body is the encrypted
        // JSON text, such as the encryption of
        // {"token":"…","name":"…","phone":"…","address":"…","own":"…"}.
        RequestBody body = RequestBody.create(null, AES.getInstance().encrypt(JSON.toJSONString(params)));
        // A null filename makes this a plain form field, not a file part.
        MultipartBody.Part paramsPart = MultipartBody.Part.createFormData("rsa", null, body);

        // The parts are passed in the order the service method declares them: params, front ID,
        // back ID, shop card.
        Subscription subscription = HttpRequestManager.getApiServices().merchantApply(paramsPart, idCard_Z_Body, idCard_f_Body, shopCard_Body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can be null, so the listener has to accept a null argument.
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        // The raw response string goes to the listener as it is.
                        listener.loadSuccess(s);
                    }
                });

        // The subscription goes back to the caller, so the owner can manage the request's lifetime
        // along with its own subscriptions.
        listener.addSubscription(subscription);


    }

}
