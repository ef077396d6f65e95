/*
 * Drives the ad add/edit form. init binds an ADViewModel to the layout. When the arguments carry
 * an ADInfoBean under "info", it copies that ad's name, link and id into the model and starts a
 * background download of its picture. The model's photo path is set either by that download or by
 * a single gallery pick, and setAdPhoto refreshes the bound view either way. pushAD shows a
 * loading dialog and submits the model through addAD. On success it clears the form; on either
 * outcome it dismisses the dialog and toasts the message it gets back.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentAdeditorBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Subscription;

public class ADEditorFragment extends BaseFragment<FragmentAdeditorBinding> {

    /**
     * Created in init and bound as the layout's data; the picker, the download and the submit all
     * read or write this one instance.
     */
    private ADViewModel viewModel;

    @Override
    public int setContent() {
        return R.layout.fragment_adeditor;
    }

    @Override
    public void init() {
        viewModel = new ADViewModel(getContext());
        bindingView.setData(viewModel);
        bindingView.setEvent(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ADInfoBean adInfoBean = bundle.getParcelable("info");
            if (adInfoBean != null) {
                viewModel.setLink(adInfoBean.getAdurl().replace("http://", ""));
                viewModel.setName(adInfoBean.getName());
                // imgUrl must be assigned before execute, because doInBackground reads the field
                // instead of its parameter; the 1 passed to execute is never read.
                imgUrl = adInfoBean.getAdpic();
                downloadImg.execute(1);
                // A non-empty id is added to addAD's request parameters; without it the request
                // carries no id.
                viewModel.setId(String.valueOf(adInfoBean.getId()));
            }
        }
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.merchant_adedit), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取选择图片的回调
     */
    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // An empty result is ignored, and of several photos only the first path is used.
            if (resultList.size() > 0) {
                String path = resultList.get(0).getPhotoPath();
                // Only the ACTION_PIC request code sets the photo; any other code is dropped
                // silently.
                switch (reqeustCode) {
                    case ACTION_PIC:
                        viewModel.setAdPhoto(path);
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The failure toast uses a fixed string resource; errorMsg is not shown.
            Toast.makeText(getContext(), R.string.system_image_error, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 请求选择相册中的图片
     * @param v
     */
    public void selectPhoto(View v) {
        // ACTION_PIC is echoed back as the callback's request code, which is what lets the switch
        // in onHanlderSuccess match.
        GalleryFinal.openGallerySingle(ACTION_PIC, onHanlderResultCallback);
    }

    private static final int ACTION_PIC = 0x102;

    /**
     * 提交
     *
     * @param v
     */
    public void pushAD(View v) {
        // Declared final so both the success and failure callbacks can dismiss the same dialog.
        final CstLoadingDialog dialog = new CstLoadingDialog(getContext());
        dialog.show();
        viewModel.addAD(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                // Clearing also nulls the id, so a second submit from this screen goes out with no
                // id.
                viewModel.clear();
                dialog.dismiss();
                Toast.makeText(getContext(),object.toString(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadFailed(Object object) {
                dialog.dismiss();
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }

    /**
     * Set in init and read on the download task's background thread.
     */
    private String imgUrl;

    /**
     * 异步获取图片
     */
    AsyncTask downloadImg = new AsyncTask<Object, File, File>() {
        @Override
        protected File doInBackground(Object... params) {
            // downloadOnly at SIZE_ORIGINAL asks Glide for the image's file rather than a decoded
            // bitmap, and the returned future is blocking, which is why this runs in
            // doInBackground.
            FutureTarget<File> future =
                    Glide.with(getContext())
                            .load(imgUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            File file = null;
            try {
                // get blocks until the download finishes; interruption or failure is only logged,
                // leaving file null.
                file = future.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return file;
        }

        @Override
        protected void onPostExecute(File o) {
            // A null result leaves the photo path unset, so the form shows no picture.
            if (o != null) {
                viewModel.setAdPhoto(o.getPath());
            }
        }
    };
}
