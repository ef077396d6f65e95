/*
 * Collects a payee and an amount, asks for a PIN and submits a transfer. init reads optional
 * account and name arguments into the view model and binds the view model and this fragment to the
 * layout. It also builds the PIN dialog, whose completion callback runs the transfer. doTransfer
 * only fills and shows that dialog, and the entered PIN then reaches the view model's doTransfer.
 * scan checks the camera permission and startQr opens the barcode scanner, whose result arrives in
 * onActivityResult and replaces the shown payee.
 */
package cn.synenor.rrwallet.modules.transaction.transfer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.CaptureActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentTransferBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.transaction.TransactionViewModel;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.widget.CstInputPinDialog;
import cn.synenor.rrwallet.widget.CstPinInputCircleLayout;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.List;

import rx.Subscription;

public class TransferFragment extends BaseFragment<FragmentTransferBinding> {

    private TransactionViewModel transactionViewModel;
    private String mAccount;
    private CstInputPinDialog mInputPinDialog;
    /**
     * Request code sent with the camera permission request in scan.
     */
    private static final int PERMISSION_CAMERA = 0x200;

    @Override
    public int setContent() {
        return R.layout.fragment_transfer;
    }

    @Override
    public void init() {

        String name = null;
        Bundle bundle = getArguments();
        // Without arguments, mAccount and name stay null, so neither payee branch below runs and
        // the payee field stays editable.
        if (bundle != null) {
            mAccount = bundle.getString("account");
            MLog.d("onActivityResult", mAccount);
            name = bundle.getString("name");
        }
        transactionViewModel = new TransactionViewModel();
        bindingView.setData(transactionViewModel);
        bindingView.setEvent(this);

        // An account fills the shown payee. A name, if also given, is shown instead and the
        // account becomes the fixed payee id.
        if (!TextUtils.isEmpty(mAccount))
        {
            transactionViewModel.setPayee(mAccount);
        }
        if (!TextUtils.isEmpty(name))
        {
            transactionViewModel.setPayee(name);
            transactionViewModel.setPayeeId(mAccount);
            // A fixed payee cannot be edited by hand or replaced by scanning.
            bindingView.edtPayee.setEnabled(false);
            bindingView.imgScan.setEnabled(false);
        }

        mInputPinDialog = new CstInputPinDialog(getContext());
        // Asks for the soft keyboard to show whenever the PIN dialog window gains focus.
        mInputPinDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mInputPinDialog.setListeners(new CstPinInputCircleLayout.IOnCompletedListeners() {
            @Override
            public void onCompleted(String result) {
                // result is the PIN entered in the dialog, which is handed to the view model's
                // transfer request.
                transactionViewModel.doTransfer(result, new RequestImpl<List<String>>() {
                    @Override
                    public void loadSuccess(List<String> object) {
                        // Clearing before dismissing makes a reopened dialog start empty; on
                        // success the user moves to the transfer record screen with argument 1.
                        mInputPinDialog.clear();
                        mInputPinDialog.dismiss();
                        JumpHelper.toTransferRecord(1, getActivity());
                    }

                    @Override
                    public void loadFailed(Object object) {
                        mInputPinDialog.clear();
                        mInputPinDialog.dismiss();

                        // The alert's positive button reopens the cleared PIN dialog, so the user
                        // can retry without tapping transfer again; the same message is also shown
                        // as a toast.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                                .setMessage(object.toString())
                                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mInputPinDialog.show();
                                    }
                                });
                        dialog.show();
                        Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void addSubscription(Subscription subscription) {

                    }
                });
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.my_5), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes the scanner did not start, and
        // getContents is null when the scan is cancelled, so both cases leave the payee unchanged.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            // Only the shown payee changes here. payeeId is set only for a fixed payee, whose
            // scan button is off.
            transactionViewModel.setPayee(result.getContents());
        }
    }

    public void scan(View view)
    {
        // Before Android M the manifest permission is enough; from M on, a missing grant only
        // triggers the permission request, and this call does not open the scanner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            }else {
                startQr();
            }
        }else {
            startQr();
        }
    }

    public void doTransfer(View view) {
        // The current amount from the view model is formatted into the dialog text before the
        // dialog is shown.
        mInputPinDialog.setContent(getContext().getString(R.string.system_rrc, transactionViewModel.getTransactionmount()));
        mInputPinDialog.show();
    }

    private void startQr()
    {
        // The scanner accepts every barcode format, with an empty prompt, free orientation and the
        // app's CaptureActivity as the scanning screen.
        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("")
                .setOrientationLocked(false)
                .setCaptureActivity(CaptureActivity.class)
                .initiateScan();
    }
}
