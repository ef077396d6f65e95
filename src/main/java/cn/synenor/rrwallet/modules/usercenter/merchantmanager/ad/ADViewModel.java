/*
 * Backs the ad editor form with bindable name, link, photo path and id, and issues the two ad
 * requests. getADInfo sends the saved token and hands the parsed ad list to the listener. addAD
 * builds a multipart request from a file that ImageFactory produces from the photo and from an
 * AES-encrypted JSON of the text fields. Both calls subscribe on a new thread and deliver results
 * on the main thread. Errors reach loadFailed as the throwable's message, and each call returns
 * its Subscription through addSubscription right after subscribing.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import cn.synenor.rrwallet.BR;
import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.operation.ImageFactory;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.AES;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ADViewModel extends BaseObservable {
    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
        notifyPropertyChanged(BR.link);
    }

    @Bindable
    public String getAdPhoto() {
        return adPhoto;
    }

    public void setAdPhoto(String adPhoto) {
        this.adPhoto = adPhoto;
        notifyPropertyChanged(BR.adPhoto);
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    private String name;
    private String link;
    private String adPhoto;
    private String id;

    /**
     * Stays null when the no-argument constructor is used, yet addAD passes it to ImageFactory.
     */
    private Context mContext;

    /**
     * Fields are nulled and the form is told to refresh; with no id, the next addAD omits the id.
     */
    public void clear(){
        this.name = null;
        this.link = null;
        this.adPhoto = null;
        id = null;
        // The fields above are assigned directly without per-property notification, so a single
        // notifyChange refreshes every binding at once.
        notifyChange();
    }

    public ADViewModel(){

    }

    public ADViewModel(Context context){
        mContext = context;
    }

    /**
     * 获取广告信息
     */
    public void getADInfo(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        // The token is read from SharePreferUtil on each call, so a changed login is picked up on
        // the next request.
        params.put("token", SharePreferUtil.getToken());
        Subscription subscription = HttpRequestManager.getApiServices().getADInfo(params).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ADInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the throwable's message reaches the listener, not the exception itself.
                listener.loadFailed(e.getMessage());
            }

            @Override
            public void onNext(List<ADInfoBean> bean) {
                listener.loadSuccess(bean);
            }
        });

        listener.addSubscription(subscription);
    }

    /**
     * 添加或修改广告
     *
     * @param listener
     */
    public void addAD(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("name", name);
        params.put("adurl", "http://" + link);
        // A null or empty id leaves the key out entirely.
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        ImageFactory imageFactory = ImageFactory.getInstance();
        // adPhoto is either a gallery path or the file Glide downloaded in the editor; in both
        // cases it goes through getZoomImageFile before upload, with the current time in
        // milliseconds as the third argument.
        File file = new File(imageFactory.getZoomImageFile(mContext, adPhoto, String.valueOf(System.currentTimeMillis())).getPath());
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The image goes in a form part named "adpic", with the processed file's own name and an
        // image/jpeg type.
        MultipartBody.Part body = MultipartBody.Part.createFormData("adpic", file.getName(), fileBody);
        // fileBody is reused for the text fields: the JSON of params is AES-encrypted and sent as
        // a part named "rsa", with no file name and no media type.
        fileBody = RequestBody.create(null, AES.getInstance().encrypt(JSON.toJSONString(params)));
        MultipartBody.Part paramsBody = MultipartBody.Part.createFormData("rsa", null, fileBody);
        // The encrypted parameters part is passed before the picture part.
        Subscription subscription = HttpRequestManager.getApiServices().addAD(paramsBody, body).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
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

        // The subscription is handed back as soon as subscribe returns, before any response
        // arrives.
        listener.addSubscription(subscription);
    }
}
