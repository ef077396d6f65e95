/*
 * Builds and sends the merchant application as one multipart request. Text fields and the stored
 * token are gathered into a map, serialized to JSON, encrypted with AES and sent as a single form
 * part. The three photo paths from the shared MerchantBean are each resized to a file and attached
 * as JPEG parts. The call runs on a new thread, reports back on the main thread through the
 * RequestImpl listener, and hands its subscription to that listener.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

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

    private Context mContext;
    private MerchantBean merchantBean;


    /**
     * Leaves the context and bean unset, so merchantApply needs an instance built with the
     * two-argument constructor.
     */
    public MerchantViewModel() {

    }

    public MerchantViewModel(Context context, MerchantBean merchantBean) {
        mContext = context;
        this.merchantBean = merchantBean;
    }

    public void merchantApply(final RequestImpl listener){
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("name", merchantBean.getName());
        params.put("phone", merchantBean.getPhone());
        params.put("address", merchantBean.getAddress());
        params.put("own", merchantBean.getOwn());

        ImageFactory imageFactory = ImageFactory.getInstance();

        // Each photo goes through ImageFactory.getZoomImageFile with the current time in
        // milliseconds as its third argument. The name of the returned file becomes that part's
        // filename in the upload.
        File idCard_z = new File(imageFactory.getZoomImageFile(mContext, merchantBean.getIdcard_z(), String.valueOf(System.currentTimeMillis())).getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), idCard_z);
        MultipartBody.Part body_z = MultipartBody.Part.createFormData("idcard_z", idCard_z.getName(), requestFile);

        File idCard_f = new File(imageFactory.getZoomImageFile(mContext, merchantBean.getIdcard_f(), String.valueOf(System.currentTimeMillis())).getPath());
        requestFile = RequestBody.create(MediaType.parse("image/jpeg"), idCard_f);
        MultipartBody.Part body_f = MultipartBody.Part.createFormData("idcard_f", idCard_f.getName(), requestFile);

        File license = new File(imageFactory.getZoomImageFile(mContext, merchantBean.getShopcard(), String.valueOf(System.currentTimeMillis())).getPath());
        requestFile = RequestBody.create(MediaType.parse("image/jpeg"), license);
        MultipartBody.Part shopcard = MultipartBody.Part.createFormData("shopcard", license.getName(), requestFile);

        // The whole parameter map, token included, travels encrypted in the part named "rsa"; this
        // part has no filename and no media type.
        requestFile = RequestBody.create(null,AES.getInstance().encrypt(JSON.toJSONString(params)));
        MultipartBody.Part postParams = MultipartBody.Part.createFormData("rsa",null,requestFile);

        // Work is subscribed on a new thread and observed on the main thread, so the listener's
        // callbacks can update views and show toasts.
        Subscription subscription = HttpRequestManager.getApiServices().merchantApply(postParams, body_z, body_f, shopcard)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String bean) {
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }
}
