/*
 * Searches the signed-in user's IM friends locally. Each change to the search box reruns search
 * with the trimmed text. search rebuilds mUserList from the friend accounts whose account or
 * display name contains that text, and the adapter shows that list. A tap reads the row position
 * from the view's tag and opens that user's profile.
 */
package cn.synenor.rrwallet.modules.friend;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentSearchBinding;
import cn.synenor.rrwallet.util.JumpHelper;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索好友: filters the IM friends by name or account as the user types; a tap opens the profile.
 */
public class SearchFriendFragment extends BaseFragment<FragmentSearchBinding> {

    /**
     * Shared with mAdapter, so search clears and refills it in place rather than replacing it.
     */
    private List<UserInfoProvider.UserInfo> mUserList;

    private CommonAdapter<UserInfoProvider.UserInfo> mAdapter;

    @Override
    public int setContent() {
        return R.layout.fragment_search;
    }

    @Override
    public void init() {
        mUserList = new ArrayList<>();
        mAdapter = new CommonAdapter<>(mUserList, R.layout.list_search_item, 59);
        bindingView.listSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.listSearch.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag is used as the row's index into mUserList.
                JumpHelper.toUserProfile(getContext(), mUserList.get((int) v.getTag()).getAccount());
            }
        });
        bindingView.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so a query of only spaces empties the list.
                search(s.toString().trim());
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("搜索好友", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void search(String key) {
        mUserList.clear();
        // An empty key leaves the list empty instead of matching every friend.
        if (!TextUtils.isEmpty(key)) {
            for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
                // String.contains is case sensitive: the key "li" matches account "li01" but not
                // display name "Li".
                if (account.contains(key) || NimUserInfoCache.getInstance().getUserDisplayName(account).contains(key)) {
                    mUserList.add(NimUserInfoCache.getInstance().getUserInfo(account));
                }
            }
        }
        // Runs on every keystroke, the empty case included, so a cleared box also clears the rows.
        mAdapter.notifyDataSetChanged();
    }
}
