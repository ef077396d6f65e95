/*
 * Keeps the nickname being edited as a bindable property and makes the two profile requests. Both
 * requests run on the io scheduler and deliver on the main thread. Both report through the
 * caller's RequestImpl: loadFailed gets the error message, loadSuccess gets the server's string.
 * Both hand the subscription back through addSubscription. editUserName also writes the accepted
 * name into the local user record; upLoadUserPhoto leaves local data unchanged.
 */
package cn.synenor.rrwallet.modules.usercenter.personalinfo;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.synenor.rrwallet.BR;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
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

/**
 * Nickname (two-way bound by fragment_modifyusername) and the requests that change the user's
 * nickname and photo.
 */
public class PersonalInfoViewModel extends BaseObservable {

    private String userName;

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // Tells the binding layer that userName changed, so a value set in code, such as the
        // seeded nickname, reaches the bound view.
        notifyPropertyChanged(BR.userName);
    }

    /**
     * Sends userName as the new nickname. After the server accepts it the local user record gets
     * the same name.
     */
    public void editUserName(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // Sent as it stands, including null or empty, because no check is made before the request.
        params.put("user", userName);
        Subscription subscription = HttpRequestManager
                .getApiServices()
                .editUserName(params)
                .subscribeOn(Schedulers.io())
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
                        // Runs on the main thread only after the server replied. A failed request
                        // therefore never renames the local record.
                        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
                        userInfoBean.setUser(userName);
                        UserInfoDao.insertOrUpdate(userInfoBean);
                        // The server's reply string is what the caller shows in its toast.
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * Uploads the picture at path as the user's photo: the file in part "photo", the token as
     * AES-encrypted JSON in part "rsa". The server answers with the address of the stored photo.
     */
    public void upLoadUserPhoto(String path, final RequestImpl listener) {
        File file = new File(path);
        // The part is always labelled image/jpeg, whatever the picked file's real format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // The variable is reused for the second part. With a null media type, the encrypted JSON
        // such as {"token":"…"} goes as bare content.
        requestFile = RequestBody.create(null, AES.getInstance().encrypt(JSON.toJSONString(params)));
        // A null file name makes this part an ordinary form field rather than a file upload.
        MultipartBody.Part postParams = MultipartBody.Part.createFormData("rsa", null, requestFile);

        Subscription subscription = HttpRequestManager
                .getApiServices()
                .upLoadUserPhoto(photo, postParams)
                .subscribeOn(Schedulers.io())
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
                        // The reply is passed on unchanged. PersonalInfoFragment treats it as the
                        // stored photo's address.
                        listener.loadSuccess(bean);
                    }
                });
        // Returned so the owner can unsubscribe if the screen goes away mid-upload.
        listener.addSubscription(subscription);
    }
}
