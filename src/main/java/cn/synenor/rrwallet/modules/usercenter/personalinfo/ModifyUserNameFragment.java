/*
 * Edits the signed-in user's nickname. init seeds the view model with the stored nickname and
 * binds it to the layout, so the field and viewModel.userName stay in step. doModify then sends
 * that value while a loading dialog shows. On success the server's text is toasted and the screen
 * closes. On failure the text is toasted and the screen stays open for another try. Each request's
 * subscription is handed to the base fragment through addBaseSubscription.
 */
package cn.synenor.rrwallet.modules.usercenter.personalinfo;

import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentModifyusernameBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import rx.Subscription;

/**
 * 修改昵称
 */
public class ModifyUserNameFragment extends BaseFragment<FragmentModifyusernameBinding> {

    private PersonalInfoViewModel viewModel;
    private CstLoadingDialog loadingDialog;

    @Override
    public int setContent() {
        return R.layout.fragment_modifyusername;
    }

    @Override
    public void init() {
        // Built per fragment. The value doModify sends is whatever the bound field last wrote into
        // it.
        viewModel = new PersonalInfoViewModel();
        // Starts from the current nickname of the local user record.
        viewModel.setUserName(UserInfoDao.getData(SharePreferUtil.getUserId()).getUser());
        loadingDialog = new CstLoadingDialog(getContext());
        bindingView.setData(viewModel);
        bindingView.setEvent(this);
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("修改昵称", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Tied to the layout's button through setEvent(this). Every exit path dismisses the dialog
     * shown here.
     */
    public void doModify(View v) {
        loadingDialog.show();
        viewModel.editUserName(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                loadingDialog.dismiss();
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                // The local user record has already been renamed by the view model, so a screen
                // that rereads it on resume shows the new name.
                finish();
            }

            @Override
            public void loadFailed(Object object) {
                loadingDialog.dismiss();
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }
}
