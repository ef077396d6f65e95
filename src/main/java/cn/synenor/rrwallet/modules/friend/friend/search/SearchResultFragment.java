/*
 * Lists friend search results handed over by the launching activity and opens a user's profile
 * when a row is tapped. In init the list is read from the activity's intent and bound through a
 * generic adapter. The title bar has only a back button, which finishes the activity.
 */
package cn.synenor.rrwallet.modules.friend.friend.search;

import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentSearchResultBinding;
import cn.synenor.rrwallet.util.JumpHelper;

import java.util.List;

public class SearchResultFragment extends BaseFragment<FragmentSearchResultBinding> {

    private List<SearchFriendBean> searchFriendBeanList;

    private CommonAdapter<SearchFriendBean> adapter;

    @Override
    public int setContent() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void init() {

        // The list must have been put into the intent as a Serializable under this key; the cast
        // is unchecked, so element types are not verified here.
        searchFriendBeanList = (List<SearchFriendBean>) getActivity().getIntent().getSerializableExtra("SearchFriendBean");
        adapter = new CommonAdapter(searchFriendBeanList, R.layout.list_searchnet_item, 23);
        bindingView.listSearchResult.setAdapter(adapter);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag is taken as the row's position and indexes the same list
                // the adapter was given.
                int item = (int) view.getTag();
                JumpHelper.toUserProfile(getContext(), searchFriendBeanList.get(item).getNeteaseaccid());
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("搜索结果", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

}
