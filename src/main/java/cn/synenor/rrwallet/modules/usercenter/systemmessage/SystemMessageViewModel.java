/*
 * Fetches one page of system messages. The caller sets page and num first; getSystemMessage sends
 * them with the user's token. The request runs on the io scheduler and the list arrives on the
 * main thread through loadSuccess, or loadFailed gets the error message. Nothing here advances
 * page, so the caller moves to the next page with setPage before calling again.
 */
package cn.synenor.rrwallet.modules.usercenter.systemmessage;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.services.JPush;
import cn.synenor.rrwallet.util.SharePreferUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages through the system messages: page is 0-based and num is the page size.
 */
public class SystemMessageViewModel {

    private int page;
    /**
     * Starts at 0 until setNum is called, so it must be set before the first request.
     */
    private int num;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void getSystemMessage(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // Both values go as decimal text; for example page 2 with num 10 sends "2" and "10".
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        Subscription subscription = HttpRequestManager
                .getApiServices()
                .getSystemMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SystemMessageBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<SystemMessageBean> beans) {
                        // The messages have been read, so the unread count behind the user
                        // center's dot starts again from zero.
                        JPush.num = 0;
                        // The list may be empty; it is passed on as received so the caller can
                        // tell the end has been reached.
                        listener.loadSuccess(beans);
                    }
                });
        // Handed back so the screen can cancel the request when it closes.
        listener.addSubscription(subscription);
    }
}
