/*
 * Builds the red-packet publishing form: the view model backs the bound layout, an ad picker
 * dialog fills in the ad id and name, a location screen's result fills in the coordinates and
 * address, and a PIN dialog sends the request. loadData fetches the picker's ad list into the same
 * list object the adapter wraps, so the adapter shows new items only after notifyDataSetChanged.
 * init must run before loadData and the click handlers, because it creates the view model, list,
 * adapter and picker dialog that they all use.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentPushredpacketBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADViewModel;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.widget.CstInputPinDialog;
import cn.synenor.rrwallet.widget.CstPinInputCircleLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PushRedPacketFragment extends BaseFragment<FragmentPushredpacketBinding> {
    private RedPacketViewModel viewModel;
    /**
     * The adapter was built over this same list object, so loadSuccess changes it in place rather
     * than replacing it.
     */
    private List<ADInfoBean> adInfoBeanList;
    private CommonAdapter<ADInfoBean> mAdapter;
    private AlertDialog mSearchResultDialog;
    /**
     * A new dialog is created on each pushRedPacket call. The retry button in the failure dialog
     * re-shows this same instance, so completing it again fires the same listener.
     */
    private CstInputPinDialog mInputPinDialog;

    @Override
    public int setContent() {
        return R.layout.fragment_pushredpacket;
    }

    @Override
    public void init() {
        viewModel = new RedPacketViewModel();
        bindingView.setData(viewModel);
        bindingView.setEvent(this);

        // The RecyclerView is built in code rather than inflated, and becomes the whole content of
        // the picker dialog set up at the end of init.
        RecyclerView recyclerView = new RecyclerView(getContext());
        adInfoBeanList = new ArrayList<>();
        mAdapter = new CommonAdapter<>(adInfoBeanList, R.layout.list_choosead_item, 23);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is cast to int, so each row view must carry an Integer tag holding its
                // list position; a null tag would throw on unboxing.
                int index = (int) v.getTag();
                viewModel.setAdId(String.valueOf(adInfoBeanList.get(index).getId()));
                viewModel.setAd(adInfoBeanList.get(index).getName());
                // Choosing a row stores both the id, sent later as adid, and the visible name,
                // then closes the picker.
                mSearchResultDialog.dismiss();
            }
        });
        mSearchResultDialog = new AlertDialog.Builder(getContext()).create();
        mSearchResultDialog.setView(recyclerView);
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.redpacket_push), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4 that carries an intent is applied; a
        // cancelled pick leaves the earlier coordinates and address in place.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.setLl(data.getStringExtra("ll"));
            viewModel.setAddress(data.getStringExtra("location"));
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // This local ADViewModel shadows the viewModel field, so fetching the ads leaves the
        // red-packet form state untouched.
        ADViewModel viewModel = new ADViewModel();
        viewModel.getADInfo(new RequestImpl<List<ADInfoBean>>() {
            @Override
            public void loadSuccess(List<ADInfoBean> object) {
                // loadData runs on every resume, so the list is refilled rather than appended to.
                adInfoBeanList.clear();
                adInfoBeanList.addAll(object);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void addSubscription(Subscription subscription) {

            }
        });
    }

    public void pushRedPacket(View v) {
        mInputPinDialog = new CstInputPinDialog(getContext());
        mInputPinDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The dialog text is formatted from the string resource with the RRC amount currently in
        // the form.
        mInputPinDialog.setContent(getContext().getString(R.string.system_rrc, viewModel.getRrcCount()));
        mInputPinDialog.show();
        // The listener is attached after show(). The callback receives the entered PIN and passes
        // it straight through as the payment password.
        mInputPinDialog.setListeners(new CstPinInputCircleLayout.IOnCompletedListeners() {
            @Override
            public void onCompleted(String value) {
                viewModel.pushRedPacket(value, new RequestImpl() {
                    @Override
                    public void loadSuccess(Object object) {
                        // Clearing before dismissing means any later show() starts with an empty
                        // PIN field.
                        mInputPinDialog.clear();
                        mInputPinDialog.dismiss();
                        AlertDialog.Builder dialog = new AlertDialog
                                .Builder(getContext())
                                .setMessage("成功");
                        dialog.show();
                    }

                    @Override
                    public void loadFailed(Object object) {

                        mInputPinDialog.clear();
                        mInputPinDialog.dismiss();
                        AlertDialog.Builder dialog = new AlertDialog
                                .Builder(getContext())
                                .setMessage(object.toString())
                                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Retry reopens the cleared PIN dialog; completing it
                                        // again sends a fresh request with whatever the form holds
                                        // at that moment.
                                        mInputPinDialog.show();
                                    }
                                });
                        dialog.show();
                    }

                    @Override
                    public void addSubscription(Subscription subscription) {

                    }
                });
            }
        });
    }

    public void chooseAD(View v) {
        // The picker shows whatever the last loadData fetch put in the list; until that fetch
        // returns, the list is empty.
        mSearchResultDialog.show();
    }

    public void chooseRedPacket(View v) {
        // The chosen location comes back through onActivityResult, not as a return value here.
        JumpHelper.toSearchLocate(getActivity());
    }
}
