/*
 * Shows a paged list of announcements in a pull-to-refresh list and opens the tapped one's link in
 * WebActivity. A refresh resets the view model's page to 0 and a load-more raises it by one.
 * loadAnnouncement then fetches that page, replacing the list on page 0 and appending otherwise,
 * and it rolls the page back on failure. The adapter holds the same list object that is later
 * cleared and filled, so notifyDataSetChanged is enough to redraw.
 */
package cn.synenor.rrwallet.modules.announcement;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentListBinding;
import cn.synenor.rrwallet.http.RequestImpl;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class AnnouncementFragment extends BaseFragment<FragmentListBinding>{

    /**
     * newInstance hands out this shared instance, creating it once under a class lock and
     * returning the same fragment afterwards.
     */
    public static AnnouncementFragment announcementFragment;
    private AnnouncementViewModel viewModel;

    private List<AnnouncementBean> list;

    private CommonAdapter<AnnouncementBean> adapter;

    public static AnnouncementFragment newInstance() {
        if (announcementFragment == null) {
            synchronized (AnnouncementFragment.class) {
                if (announcementFragment == null) {
                    announcementFragment = new AnnouncementFragment();
                }
            }
        }
        return announcementFragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_list;
    }

    @Override
    public void init() {
        viewModel = new AnnouncementViewModel();

        list = new ArrayList<>();
        adapter = new CommonAdapter<>(list, R.layout.list_announcement_item, 23);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item view's tag holds its position in list, which picks the announcement
                // whose link becomes the intent's data.
                int index = (int) v.getTag();
                Intent webIntent = new Intent(getContext(), WebActivity.class);
                webIntent.setData(Uri.parse(list.get(index).getLink()));
                webIntent.putExtra("type", 0);
                startActivity(webIntent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.list.setLayoutManager(manager);
        bindingView.list.setAdapter(adapter);

        bindingView.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                viewModel.setPage(0);
                loadAnnouncement();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                viewModel.setPage(viewModel.getPage() + 1);
                loadAnnouncement();
            }
        });

        // Starts the first load through the refresh listener, so page 0 is fetched when the screen
        // opens.
        bindingView.refresh.autoRefresh();
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.main_announcement), null);
    }

    private void loadAnnouncement(){
        viewModel.getAnnouncement(new RequestImpl<List<AnnouncementBean>>() {
            @Override
            public void loadSuccess(List<AnnouncementBean> object) {
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();
                // Clearing only for page 0 keeps the earlier pages when more are loaded.
                if (viewModel.getPage() == 0){
                    list.clear();
                }

               list.addAll(object);
               adapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {
                // A failed load-more undoes the increment, so the next attempt asks for the same
                // page. The page is never lowered below zero.
                if (viewModel.getPage() > 0) viewModel.setPage(viewModel.getPage() - 1);
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();
            }

            @Override
            public void addSubscription(Subscription subscription) {
            }
        });
    }

}
