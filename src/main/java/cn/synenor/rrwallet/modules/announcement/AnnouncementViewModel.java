/*
 * Holds the current announcement page and fetches it. getAnnouncement sends the stored token and
 * the page to the API and runs the request on the io scheduler. It delivers the outcome to the
 * listener on the main thread: the list goes to loadSuccess and an error's message goes to
 * loadFailed.
 */
package cn.synenor.rrwallet.modules.announcement;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.SharePreferUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnnouncementViewModel {

    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getAnnouncement(final RequestImpl listener){
        HashMap<String,String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // The page is read when the call is made, so callers set it first, as AnnouncementFragment
        // does.
        params.put("page",String.valueOf(page));
        Observable<List<AnnouncementBean>> observable =
                HttpRequestManager.getApiServices().getAnnouncement(params);

        Subscription subscription =
                observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AnnouncementBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<AnnouncementBean> bean) {
                        listener.loadSuccess(bean);
                    }
                });
        // The listener receives the subscription so it can keep it or cancel it.
        listener.addSubscription(subscription);
    }

}
