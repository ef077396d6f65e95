/*
 * Lets the user pick a place, on a map or by keyword search, and returns it to the calling
 * activity. An embedded LocateFragment shows the map and holds the chosen coordinates. A sticky
 * location event supplies the city, and no keyword search runs without it. Typed or submitted text
 * starts a Baidu POI city search; its results refill a shared list shown in a dialog, and tapping
 * a result moves the LocateFragment to that place. The confirm button packs the LocateFragment's
 * coordinates and address into the activity result.
 */
package cn.synenor.rrwallet.modules.map.searchlocate;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.SearchView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentLocationBinding;
import cn.synenor.rrwallet.eventbus.LocateListener;
import cn.synenor.rrwallet.modules.friend.locality.LocateFragment;
import cn.synenor.rrwallet.modules.friend.locality.PoiInfoBean;
import cn.synenor.rrwallet.util.ActivityUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchLocateFragment extends BaseFragment<FragmentLocationBinding> {
    private LocateFragment mLocateFragment;
    /**
     * The adapter is backed by mPoiInfoList itself, so the result listener updates the rows by
     * clearing and refilling that same list and then calling notifyDataSetChanged, not by
     * replacing the list.
     */
    private CommonAdapter<PoiInfoBean> mAdapter;
    private PoiSearch mPoiSearch;
    private List<PoiInfoBean> mPoiInfoList;
    private AlertDialog mSearchResultDialog;
    private String city;


    @Override
    public int setContent() {
        return R.layout.fragment_location;
    }

    @Override
    public void init() {
        mLocateFragment = new LocateFragment();
        mLocateFragment.setConfig(true, false);
        // Added through the activity's fragment manager into the locate container. From then on it
        // owns the coordinates that the confirm button reads and that a tapped result sets.
        ActivityUtils.addFragmentToActivity(getActivity().getSupportFragmentManager(), mLocateFragment, R.id.llayout_locate);

        mPoiInfoList = new ArrayList<>();
        RecyclerView recyclerView = new RecyclerView(getContext());
        mAdapter = new CommonAdapter<>(mPoiInfoList, R.layout.list_poi_item, 49);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener((v) -> {
            // The view tag carries the row position, and the item is read from the same list the
            // adapter shows. Assigning a PoiInfoBean to a PoiInfo here requires PoiInfoBean to be
            // a PoiInfo subtype.
            PoiInfo poiInfo = mPoiInfoList.get((int) v.getTag());
            mLocateFragment.setmLatLng(poiInfo.location);
            mSearchResultDialog.dismiss();
        });
        // The results dialog is built once and reused: the result listener only shows it, and a
        // tapped result dismisses it.
        mSearchResultDialog = new AlertDialog.Builder(getContext()).create();
        mSearchResultDialog.setView(recyclerView);

        //搜索功能
        mPoiSearch = PoiSearch.newInstance();
        // poiListener is a field initializer, so it already exists when init runs.
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        bindingView.searchView.setIconifiedByDefault(false);
        bindingView.searchView.setSubmitButtonEnabled(true);
        bindingView.searchView.setQueryHint(getString(R.string.put_info_location_hint));
        bindingView.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting and typing search only once city has arrived from the locate event.
            @Override
            public boolean onQueryTextSubmit(String query) {
                //查询关键词
                if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(city)) {
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(city)
                            .keyword(query)
                            .pageCapacity(30));
                }
                // Returning true marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!TextUtils.isEmpty(newText) && !TextUtils.isEmpty(city)) {
                    // Every keystroke starts a new search. Each returned result replaces the whole
                    // list, so the dialog shows whichever response was handled last.
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(city)
                            .keyword(newText)
                            .pageCapacity(30));
                }
                return true;
            }
        });

        // Registering delivers any LocateListener that is already sticky, straight away on the
        // main thread, so city can already be set when init returns.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.put_info_location_title), null);
        setTitleLeftIbtn(R.drawable.icon_back, (v) -> finish());
        setTitleRightTxt("确定", (v) -> {
            // Nothing to confirm until a place is known (a fix, a moved map or a picked place).
            if (mLocateFragment.getmLatLng() == null) {
                return;
            }
            Intent intent = new Intent();
            // Longitude comes first, joined to latitude by a comma: 116.4 and 39.9 become
            // "116.4,39.9".
            intent.putExtra("ll", mLocateFragment.getmLatLng().longitude + "," + mLocateFragment.getmLatLng().latitude);
            intent.putExtra("location", mLocateFragment.getAddressInfo());
            getActivity().setResult(getActivity().RESULT_OK, intent);
            finish();
        });
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null response, or one with no POI list, is ignored and leaves the earlier results
            // and the dialog as they were.
            if (poiResult != null) {
                if (poiResult.getAllPoi() != null) {
                    mPoiInfoList.clear();
                    for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                        PoiInfoBean poiInfoBean = new PoiInfoBean();
                        poiInfoBean.convert(poiInfo);
                        mPoiInfoList.add(poiInfoBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The dialog is shown only while hidden, so further results arriving while the
                    // user types refresh the open list.
                    if (mSearchResultDialog != null && !mSearchResultDialog.isShowing()) {
                        mSearchResultDialog.show();
                    }
                }
            }
        }

        // Detail and indoor results are ignored, since this screen only issues city searches.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the search instance created in init.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }

    /**
     * Only the first location counts. This fragment unregisters, so later events leave city
     * unchanged; the sticky event stays for the embedded LocateFragment.
     */
    @Subscribe(sticky = true, priority = 100, threadMode = ThreadMode.MAIN)
    public void onRegisterLocate(LocateListener event) {
        // city gates both query callbacks. An event without a location leaves it null, and no
        // keyword search runs until it is set.
        if (event.mLocation != null) {
            city = event.mLocation.getCity();
        }
        if (event != null) {
            EventBus.getDefault().unregister(SearchLocateFragment.this);
        }
    }

}
