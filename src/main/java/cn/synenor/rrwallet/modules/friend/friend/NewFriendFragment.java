/*
 * Lists recommended users from FriendViewModel.getHotUser in a recycler view and adds the tapped
 * one as an IM friend. loadData replaces the contents of mHotFriendList on success, and the
 * adapter, which shares that list, redraws. A failed load only shows a toast and leaves the last
 * list on screen. A tap looks up the bean by the row index in the view's tag; for a non-friend it
 * calls addFriend, whose success marks the bean so later taps are ignored.
 */
package cn.synenor.rrwallet.modules.friend.friend;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentNewFriendBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.friend.FriendViewModel;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 新的朋友: the recommended users (user/friendsRecommendation), reloaded each time the page shows.
 * Tapping one who is not yet a friend adds him as an IM friend.
 */
public class NewFriendFragment extends BaseFragment<FragmentNewFriendBinding> {

    private FriendViewModel mViewModel;

    /**
     * Also held by mAdapter, and only ever changed in place so the adapter keeps seeing it.
     */
    private List<HotFriendBean> mHotFriendList;

    private CommonAdapter<HotFriendBean> mAdapter;

    @Override
    public int setContent() {
        return R.layout.fragment_new_friend;
    }

    @Override
    public void init() {
        mViewModel = new FriendViewModel();
        mHotFriendList = new ArrayList<>();
        mAdapter = new CommonAdapter<>(mHotFriendList, R.layout.list_hot_friend_item, 55);
        bindingView.listHotFriend.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.listHotFriend.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotFriendBean bean = mHotFriendList.get((int) v.getTag());
                // Rows already marked as friends ignore taps, so no second add request is sent for
                // them.
                if (!bean.isFriend()) {
                    addFriend(bean);
                }
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("新的朋友", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        mViewModel.getHotUser(new RequestImpl<List<HotFriendBean>>() {
            @Override
            public void loadSuccess(List<HotFriendBean> list) {
                // Clears before adding so a reload replaces the rows instead of appending
                // duplicates.
                mHotFriendList.clear();
                mHotFriendList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object error) {
                Toast.makeText(getContext(), String.valueOf(error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription s) {
                addBaseSubscription(s);
            }
        });
    }

    private void addFriend(final HotFriendBean bean) {
        // DIRECT_ADD with an empty message adds the account straight away, without a verification
        // request for the other user to accept.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(bean.getNeteaseaccid(), VerifyType.DIRECT_ADD, ""))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Marks the same bean the list holds, so the redraw shows it as a friend
                        // and further taps skip it.
                        bean.setFriend(true);
                        mAdapter.notifyDataSetChanged();
                        Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code) {
                        // A failure leaves friend false, so tapping the row again retries the add.
                        Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
