/*
 * Shows and changes the signed-in user's profile. On each resume the nickname and gender are read
 * from the local user record. The nickname row opens the nickname editor. The avatar row picks one
 * picture from the gallery and uploads it through the view model. The server returns the photo's
 * address. That address is then set as the NetEase IM avatar, and the head image reloads from the
 * IM account. The loading dialog stays up across both network steps.
 */
package cn.synenor.rrwallet.modules.usercenter.personalinfo;

import android.view.View;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentPersonalinfoBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserUpdateHelper;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.net.HttpURLConnection;
import java.util.List;

import rx.Subscription;

/**
 * 个人资料：头像、昵称、性别
 */
public class PersonalInfoFragment extends BaseFragment<FragmentPersonalinfoBinding> {

    /**
     * Request code given to the gallery picker. The success callback receives it back but does not
     * check it.
     */
    private static final int ACTION_AVATAR = 0x103;

    private PersonalInfoViewModel viewModel;
    private CstLoadingDialog loadingDialog;

    @Override
    public int setContent() {
        return R.layout.fragment_personalinfo;
    }

    @Override
    public void init() {
        viewModel = new PersonalInfoViewModel();
        loadingDialog = new CstLoadingDialog(getContext());
        bindingView.setEvent(this);
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.settings_userinfo), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs on every resume, so a nickname changed in ModifyUserName shows on return.
     */
    @Override
    protected void loadData() {
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        bindingView.txtName.setText(userInfoBean.getUser());
        // Only the exact text "1" shows 男. Any other value, including null or "0", shows 女; for
        // example gender "2" displays 女.
        bindingView.txtGender.setText("1".equals(userInfoBean.getGender()) ? "男" : "女");
    }

    public void goNick(View v) {
        JumpHelper.toModifyUserName(getActivity());
    }

    public void goAvatar(View v) {
        GalleryFinal.openGallerySingle(ACTION_AVATAR, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // An empty selection does nothing. With several photos, only the first path is
                // uploaded.
                if (resultList.size() > 0) {
                    upLoadAvatar(resultList.get(0).getPhotoPath());
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // The picker's own errorMsg is dropped; a fixed string resource is shown instead.
                Toast.makeText(getContext(), R.string.system_image_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The photo goes to the server first; the address it answers with becomes the IM avatar,
     * which is what the head images show.
     */
    private void upLoadAvatar(String path) {
        // Dismissed either in loadFailed or in the IM callback. A server upload that succeeds
        // therefore keeps the dialog up until the IM update answers.
        loadingDialog.show();
        viewModel.upLoadUserPhoto(path, new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                // The server's reply text is passed as the avatar value, so the IM profile points
                // at the newly stored photo.
                UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, object.toString(), new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        loadingDialog.dismiss();
                        // The IM result code is compared with 200 (HTTP_OK). Any other code counts
                        // as failure, even though the server upload already succeeded.
                        if (code == HttpURLConnection.HTTP_OK) {
                            Toast.makeText(getContext(), R.string.head_update_success, Toast.LENGTH_SHORT).show();
                            // Reloads from the IM profile rather than from the local path. The
                            // image changes only once the IM side holds the new avatar.
                            bindingView.imgUserHead.loadBuddyAvatar(SharePreferUtil.getNetEaseId());
                        } else {
                            Toast.makeText(getContext(), R.string.head_update_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void loadFailed(Object object) {
                loadingDialog.dismiss();
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                // Registered with the base fragment so the upload's subscription is tracked
                // alongside the fragment's others.
                addBaseSubscription(subscription);
            }
        });
    }
}
