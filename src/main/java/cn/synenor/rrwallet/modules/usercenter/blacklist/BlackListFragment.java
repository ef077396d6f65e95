/*
 * Lists the accounts on the NIM friend-service blacklist and removes an account when its row is
 * clicked. init builds userInfoList and an adapter over it. loadData refills that same list, first
 * from the local user cache and then with a remote lookup for accounts the cache lacks. A
 * successful removal calls loadData again, so the screen is always rebuilt from the service's
 * blacklist rather than edited row by row.
 */
package cn.synenor.rrwallet.modules.usercenter.blacklist;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentBlacklistBinding;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class BlackListFragment extends BaseFragment<FragmentBlacklistBinding> {

    private CommonAdapter<UserInfoProvider.UserInfo> mAdapter;
    /**
     * The adapter is built over this list and is only notified afterwards, never given a new list,
     * so every update must change this instance in place.
     */
    private List<UserInfoProvider.UserInfo> userInfoList;

    @Override
    public int setContent() {
        return R.layout.fragment_blacklist;
    }

    @Override
    public void init() {
        
        userInfoList = new ArrayList<>();
        mAdapter = new CommonAdapter<>(userInfoList,R.layout.list_blacklist_item, 55);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.listBlacklist.setLayoutManager(manager);
        bindingView.listBlacklist.setAdapter(mAdapter);

        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag must hold the row's position in userInfoList as an Integer, and
                // the account at that position is the one removed.
                int  index = (int) v.getTag();
                NIMClient.getService(FriendService.class)
                        .removeFromBlackList(userInfoList.get(index).getAccount())
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Toast.makeText(getContext(), "移除成功", Toast.LENGTH_SHORT).show();
                                // Rebuilds the whole list from the service so the removed account
                                // drops out, instead of deleting the row locally.
                                loadData();
                            }

                            @Override
                            public void onFailed(int i) {
                                // On failure the list is left as it was, so the account stays
                                // visible.
                                Toast.makeText(getContext(), "移除失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                Toast.makeText(getContext(), "移除失败"+throwable.toString(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getResources().getString(R.string.settings_black_list), null);

        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // 已加入黑名单的列表
        userInfoList.clear();
        // Only account IDs come back here; the display data comes from NimUserInfoCache below.
        List<String> blackList = NIMClient.getService(FriendService.class).getBlackList();
        List<String> unknownList = new ArrayList<>();
        for (String account : blackList) {
            // Cached accounts are added at once in blacklist order, and uncached ones are appended
            // later; for example, blacklist [a, b, c] with only b cached shows [b] first and then
            // [b, a, c].
            if (!NimUserInfoCache.getInstance().hasUser(account)) {
                unknownList.add(account);
            }else {
                userInfoList.add(NimUserInfoCache.getInstance().getUserInfo(account));
            }
        }
        // This first refresh shows the cached entries without waiting for the network.
        mAdapter.notifyDataSetChanged();
        if (!unknownList.isEmpty()) {
            // Only accounts missing from the cache are requested. The adapter is refreshed again
            // when the result comes back.
            NimUserInfoCache.getInstance().getUserInfoFromRemote(unknownList, new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                    // Only code 200 appends the fetched users; any other code leaves those
                    // accounts out until the next load.
                    if(code == 200) {
                        userInfoList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }else {
            mAdapter.notifyDataSetChanged();
        }


    }
}
