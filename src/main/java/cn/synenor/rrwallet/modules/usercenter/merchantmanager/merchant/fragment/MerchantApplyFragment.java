/*
 * Shows the merchant application form, bound to a MerchantBean, and submits it through
 * MerchantViewModel. init takes the bean from the "info" argument or creates a new one, then gives
 * that same instance to the view model. As a result, photo paths written by the gallery callback
 * are the ones merchantApply uploads. Each select method opens a single-photo gallery with its own
 * request code, and the shared callback uses that code to decide which field to fill. doApply
 * shows a loading dialog that closes on success or failure, then shows the server's reply or the
 * error text in a toast.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentMerchantapplyBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.MerchantBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.MerchantViewModel;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import java.util.List;

import rx.Subscription;

public class MerchantApplyFragment extends BaseFragment<FragmentMerchantapplyBinding> {


    private MerchantBean merchantBean;
    private MerchantViewModel merchantViewModel;

    @Override
    public int setContent() {
        return R.layout.fragment_merchantapply;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getParcelable returns null when the bundle has no "info" entry. Only a missing
            // bundle leads to the new bean below.
            merchantBean = bundle.getParcelable("info");
        } else {
            merchantBean = new MerchantBean();
            // Any bean not passed in through the arguments gets status -1.
            merchantBean.setStatus(-1);
        }
        // The view model keeps a reference to this same bean, so later changes to it show up in
        // the request without any copying.
        merchantViewModel = new MerchantViewModel(getContext(), merchantBean);
        bindingView.setData(merchantBean);
        // Registers this fragment as the layout's event handler. The public methods below that
        // take a View are its click targets.
        bindingView.setEvent(this);
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.merchant_apply_title), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Request codes for GalleryFinal. The callback uses them to tell which photo a result belongs
     * to.
     */
    private final static int ID_Z = 2;
    private final static int ID_F = 3;
    private final static int SHOP_CARD = 4;
    private final static int LOCATION = 5;

    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used. An empty result list leaves the bean unchanged.
            if (resultList.size() > 0) {
                String path = resultList.get(0).getPhotoPath();
                String imageUrl = "file://" + path;
                // A code with no case here changes nothing.
                switch (reqeustCode) {
                    case ID_Z:
                        merchantBean.setIdcard_z(path);
                        break;
                    case ID_F:
                        merchantBean.setIdcard_f(path);
                        break;
                    case SHOP_CARD:
                        merchantBean.setShopcard(path);
                        break;

                }
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only shows a toast. The bean keeps whatever path it had before.
            Toast.makeText(getContext(), R.string.system_image_error, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 手持身份证正面照片
     */
    public void selectIdCard(View v) {
        GalleryFinal.openGallerySingle(ID_Z, onHanlderResultCallback);
    }

    /**
     * 手持身份证反面照片
     */
    public void selectIdCardBack(View v) {
        GalleryFinal.openGallerySingle(ID_F, onHanlderResultCallback);
    }

    /**
     * 营业执照照片
     */
    public void selectLicense(View v) {
        GalleryFinal.openGallerySingle(SHOP_CARD, onHanlderResultCallback);
    }

    /**
     * Submits whatever is in the bean now. The dialog is dismissed in both callbacks, so it closes
     * on success and on failure.
     */
    public void doApply(View v) {

        final CstLoadingDialog cstLoadingDialog = new CstLoadingDialog(getContext());
        cstLoadingDialog.show();

        merchantViewModel.merchantApply(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                cstLoadingDialog.dismiss();
                // object is the raw response string from the request.
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadFailed(Object object) {
                cstLoadingDialog.dismiss();
                // String.valueOf turns a null error message into the text "null", where
                // object.toString() would throw.
                Toast.makeText(getContext(), String.valueOf(object), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                // Passes the request's subscription to the base fragment, which tracks it with its
                // other subscriptions.
                addBaseSubscription(subscription);
            }
        });
    }
}
