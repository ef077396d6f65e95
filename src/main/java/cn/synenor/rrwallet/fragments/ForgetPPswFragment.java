/*
 * Lets the user reset the payment password. A button asks the server for a verification code tied
 * to the stored token. A password typed on the virtual keypad is then submitted together with the
 * code from the text field. Keypad presses are forwarded into the KeyEditView, and its finish
 * callback sends the reset request. A TimeCount on the code button runs for 60 seconds. Both
 * requests show the hosting ForgetPayActivity's progress dialog and dismiss it in their callbacks.
 */
package cn.synenor.rrwallet.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.ForgetPayActivity;
import cn.synenor.rrwallet.operation.TimeCount;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseSupportFragment;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;
import cn.synenor.rrwallet.widget.KeyEditView;
import cn.synenor.rrwallet.widget.VirtualKeyboardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ForgetPPswFragment extends BaseSupportFragment {

    private VirtualKeyboardView virtualKeyboardView;
    private KeyEditView keyEditView;
    private EditText code;
    /**
     * Countdown bound to the code button. It is assigned later in initView than the click
     * listener, but clicks only arrive after initView returns, so the listener never sees it null.
     */
    private TimeCount timeCount;
    private OkHttpClientManager okHttpClientManager = OkHttpClientManager.getInstance();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_forgetpass, container, false);
        code = (EditText) root.findViewById(R.id.forget_code);
        ((Button) root.findViewById(R.id.forget_getcode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request is sent; onError and any status other
                // than 1 cancel it again.
                timeCount.start();
                HashMap<String, String> pamars = new HashMap<>();
                pamars.put("token", SharePreferUtil.getToken());
                ((ForgetPayActivity) getActivity()).progressDialog.show();
                okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=user&a=forgetPayPswCode", new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        // The reply can arrive after the fragment is detached, when getActivity is
                        // null, so each UI step here is guarded.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.system_network_error, Toast.LENGTH_SHORT).show();
                        }
                        timeCount.cancel();
                        // onFinish is called directly after cancel so the button gets whatever
                        // end-of-countdown state TimeCount applies.
                        timeCount.onFinish();
                        if (getActivity() != null) {
                            ((ForgetPayActivity) getActivity()).progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        if (getActivity() != null) {
                            // The server's msg is shown whatever the status turns out to be.
                            Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                        // Only status 1 leaves the countdown running; for example, status 0
                        // cancels it and restores the button at once.
                        if (jsonObject.getIntValue("status") != 1) {
                            timeCount.cancel();
                            timeCount.onFinish();
                        }
                        if (getActivity() != null) {
                            ((ForgetPayActivity) getActivity()).progressDialog.dismiss();
                        }
                    }
                }, pamars);
            }
        });
        // 60000 ms in total with 1000 ms ticks, so 60 ticks.
        timeCount = new TimeCount(60000, 1000, ((Button) root.findViewById(R.id.forget_getcode)));
        virtualKeyboardView = (VirtualKeyboardView) root.findViewById(R.id.virtualKeyboardView);
        // Keypad edits go straight into keyEditView, which is assigned a few lines below; these
        // callbacks only fire after initView returns, so the field is set by then.
        virtualKeyboardView.setOnTextChangeListener(new VirtualKeyboardView.OnTextChangeListener() {
            @Override
            public void onDelete() {
                keyEditView.removeText();
            }

            @Override
            public void onAdd(String add) {
                keyEditView.addText(add);
            }
        });
        // Tapping the password boxes brings the virtual keypad back up.
        root.findViewById(R.id.keyEditView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.show();
            }
        });
        keyEditView = (KeyEditView) root.findViewById(R.id.keyEditView);
        // Fires when KeyEditView reports a complete password, which is sent with the token and the
        // typed code.
        keyEditView.setOnFinishInput(new KeyEditView.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw1) {
                ((ForgetPayActivity) getActivity()).progressDialog.show();
                HashMap<String, String> pamars = new HashMap<>();
                pamars.put("token", SharePreferUtil.getToken());
                pamars.put("paypsw", psw1);
                // The code is sent exactly as typed, including when it is empty; the server
                // decides whether it is valid.
                pamars.put("code", code.getText().toString());
                OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=user&a=forgetPayPsw", new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        // The password boxes are cleared on failure and on every response, so a
                        // retry starts empty.
                        keyEditView.reset();
                        Toast.makeText(getContext(), R.string.system_network_error, Toast.LENGTH_SHORT).show();
                        ((ForgetPayActivity) getActivity()).progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        keyEditView.reset();
                        ((ForgetPayActivity) getActivity()).progressDialog.dismiss();
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Status 1 means the reset succeeded and closes the activity, status 2
                        // sends the user to login, and any other status shows the server's msg.
                        switch (jsonObject.getIntValue("status")) {
                            case 1:
                                Toast.makeText(getActivity(), R.string.fpp_start, Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                                break;
                            case 2:
                                JumpHelper.toLogin(getActivity());
                                break;
                            default:
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, pamars);

            }
        });
        return root;
    }

    @Override
    public void initData() {

    }
}
