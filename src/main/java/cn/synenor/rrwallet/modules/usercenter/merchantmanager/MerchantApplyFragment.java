/*
 * Drives the merchant application form. It loads or creates a MerchantBean, binds it to the
 * layout, and lets three buttons each pick a single gallery photo. One shared result callback
 * writes each picked path into the bean according to its request code. doApply then sends that
 * same bean through MerchantViewModel while a loading dialog shows. Because the view model holds
 * the bean reference taken in init, photos picked later are included when the form is submitted.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentMerchantapplyBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import java.util.List;

import rx.Subscription;

public class MerchantApplyFragment extends BaseFragment<FragmentMerchantapplyBinding> {

    /**
     * Request codes passed to GalleryFinal; the callback switches on them to decide which bean
     * field receives the photo path.
     */
    private static final int ID_Z = 2;
    private static final int ID_F = 3;
    private static final int SHOP_CARD = 4;
    private static final int LOCATION = 5;

    private MerchantBean merchantBean;
    private MerchantViewModel merchantViewModel;


    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo in the result is used, and an empty list leaves the bean
            // unchanged. A request code other than the three handled cases sets nothing.
            if (resultList.size() > 0) {
                String path = resultList.get(0).getPhotoPath();
                String fileUri = "file://" + path;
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
            Toast.makeText(getContext(), R.string.system_image_error, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int setContent() {
        return R.layout.fragment_merchantapply;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments come from the hosting activity's intent extras. A passed-in bean keeps its
            // own status, while a freshly created one is given status -1.
            merchantBean = (MerchantBean) bundle.getParcelable("info");
        } else {
            merchantBean = new MerchantBean();
            merchantBean.setStatus(-1);
        }
        // The view model keeps this same bean instance, so changes made through the binding and
        // the photo callback are what merchantApply later reads.
        merchantViewModel = new MerchantViewModel(getContext(), merchantBean);
        bindingView.setData(merchantBean);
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

    public void selectIdCard(View v) {
        GalleryFinal.openGallerySingle(ID_Z, onHanlderResultCallback);
    }

    public void selectIdCardBack(View v) {
        GalleryFinal.openGallerySingle(ID_F, onHanlderResultCallback);
    }

    public void selectLicense(View v) {
        GalleryFinal.openGallerySingle(SHOP_CARD, onHanlderResultCallback);
    }

    /**
     * Shows a loading dialog until the request reports back. Both success and failure dismiss it
     * and show the result object's text in a toast.
     */
    public void doApply(View v) {
        final CstLoadingDialog dialog = new CstLoadingDialog(getContext());
        dialog.show();
        merchantViewModel.merchantApply(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                dialog.dismiss();
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadFailed(Object object) {
                dialog.dismiss();
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {
            }
        });
    }
}
