/*
 * Holds the red-packet form and the list paging state, and issues the two network calls that use
 * them. Fields with @Bindable getters notify the bound layout from their setters, while ll, adId
 * and page are plain fields with no notification. pushRedPacket sends every form field plus the
 * stored token and the PIN; getRedPacket sends the token and the current page. Both run the
 * request on a new thread, deliver results on the Android main thread, and report back through the
 * RequestImpl the caller passes in.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.SharePreferUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedPacketViewModel extends BaseObservable {
    private String title;
    private String content;
    private String ad;
    private String adId;
    private String peoples;
    private String rrcCount;
    private String address;
    /**
     * Set from the location result's "ll" extra and sent to the server as coords.
     */
    private String ll;
    /**
     * Page index read by getRedPacket; it starts at 0, and the list fragment adjusts it before
     * each request.
     */
    private int page;


    @Bindable
    public String getRrcCount() {
        return rrcCount;
    }

    // the numbers passed to notifyPropertyChanged are data-binding field ids
    public void setRrcCount(String rrcCount) {
        this.rrcCount = rrcCount;
        notifyPropertyChanged(56);
    }

    @Bindable
    public String getPeoples() {
        return peoples;
    }

    public void setPeoples(String peoples) {
        this.peoples = peoples;
        notifyPropertyChanged(46);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public String getLl() {
        return ll;
    }

    /**
     * There is no notifyPropertyChanged call here, so a layout bound to ll would not refresh when
     * it changes.
     */
    public void setLl(String ll) {
        this.ll = ll;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(5);
    }

    /**
     * Each field goes in as it is; a field that was never set stays null and is stored in the
     * HashMap as a null value.
     */
    public void pushRedPacket(String pwd, RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("num", rrcCount);
        params.put("count", peoples);
        params.put("address", address);
        params.put("coords", ll);
        params.put("adid", adId);
        params.put("title", title);
        params.put("cont", content);
        // The PIN from the input dialog is sent as paypsw.
        params.put("paypsw", pwd);

        Subscription subscription = HttpRequestManager
                .getApiServices()
                .sendRedPacket(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's message reaches the listener, and that message can
                        // be null when the Throwable has none.
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String bean) {
                        listener.loadSuccess(bean);
                    }
                });
        // The subscription is passed out right after subscribing, so callers can hold it while the
        // request is still running.
        listener.addSubscription(subscription);

    }

    public void getRedPacket(RequestImpl listener){
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // The page is captured when the params are built, so setPage must be called before this
        // method for a new value to be sent.
        params.put("page",String.valueOf(page));
        Subscription subscription = HttpRequestManager
                .getApiServices()
                .getRedPacketList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RedPacketBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<RedPacketBean> bean) {
                        // Each emitted list is passed on whole; whether to append or replace is
                        // left to the caller.
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }

}
