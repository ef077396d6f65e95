/*
 * Collects a payment password through an on-screen number keyboard and posts it to an address
 * given in the fragment arguments. Key presses on the keyboard view add or remove characters in
 * the password field. When the field reports a finished password, the fragment shows the host's
 * progress dialog and sends the stored token with the password. The raw response goes to the
 * VirtualKey handler from the arguments. It needs arguments "reback", "text" and "url", and a host
 * of type EditPayActivity.
 */
package cn.synenor.rrwallet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.EditPayActivity;
import cn.synenor.rrwallet.entity.VirtualKey;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseSupportFragment;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;
import cn.synenor.rrwallet.widget.KeyEditView;
import cn.synenor.rrwallet.widget.VirtualKeyboardView;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class OnPassFragment extends BaseSupportFragment {


    public OnPassFragment() {
        // Required empty public constructor

    }

    private VirtualKeyboardView virtualKeyboardView;



    private KeyEditView keyEditView;
    /**
     * Response handler taken from the arguments; it receives the host activity and the raw server
     * reply.
     */
    private VirtualKey virtualKey;
    /**
     * Address the password is posted to, taken from the arguments, so one fragment can serve
     * different password actions.
     */
    private String url;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_pass, container, false);
        Bundle bundle = getArguments();


        // getArguments must be non-null, or this line throws a NullPointerException.
        virtualKey = bundle.getParcelable("reback");
        int text = bundle.getInt("text");
        url = bundle.getString("url");

        TextView textView = (TextView) view.findViewById(R.id.pass_text);

        // "text" holds a string resource id, so setText(int) looks up the resource. A missing key
        // gives 0, which is not a valid resource.
        textView.setText(text);
        virtualKeyboardView = (VirtualKeyboardView) view.findViewById(R.id.virtualKeyboardView);


        // The listener uses keyEditView, which is assigned a few lines below. This works because
        // keys can only be pressed after initView has returned.
        virtualKeyboardView.setOnTextChangeListener(new VirtualKeyboardView.OnTextChangeListener() {
            @Override
            public void onDelete() {
                keyEditView.removeText();
            }

            @Override
            public void onAdd(String text) {
                keyEditView.addText(text);
            }
        });
        keyEditView = (KeyEditView) view.findViewById(R.id.keyEditView);

        keyEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.show();
            }
        });
        // The host activity is cast to EditPayActivity to reach its progress dialog, so hosting
        // this fragment anywhere else fails with a ClassCastException.
        keyEditView.setOnFinishInput(new KeyEditView.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                ((EditPayActivity) getActivity()).progressDialog.show();
                HashMap<String, String> pamars = new HashMap<>();
                pamars.put("token", SharePreferUtil.getToken());
                pamars.put("paypsw", password);
                OkHttpClientManager.getInstance().request(url, new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The field is cleared on both error and response, so the user can enter
                        // the password again.
                        keyEditView.reset();
                        Toast.makeText(getContext(), R.string.system_network_error, Toast.LENGTH_SHORT).show();
                        ((EditPayActivity) getActivity()).progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String t) {
                        if (getActivity() == null) {
                            return;
                        }
                        keyEditView.reset();
                        ((EditPayActivity) getActivity()).progressDialog.dismiss();
                        // The reply is passed on without being read here; VirtualKey decides what
                        // success or failure means.
                        virtualKey.reBack(getActivity(), t);

                    }
                }, pamars);
            }
        });

        return view;
    }

    @Override
    public void initData() {

    }


}
