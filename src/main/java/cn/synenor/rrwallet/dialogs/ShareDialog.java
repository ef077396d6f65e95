/*
 * A bottom sheet of share targets that fetches share text from the server before handing it to QQ
 * or WeChat. Tapping view1 just closes the sheet. Any other registered view stores its id in
 * clickId and sends a request to the getShare endpoint. onResponse then reads that id to pick the
 * target, using the url and icon given through setUrl and setIcon. Those setters must therefore be
 * called before the user taps. The sheet closes once any response arrives, but stays open when the
 * network fails.
 */
package cn.synenor.rrwallet.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.operation.QQShareManager;
import cn.synenor.rrwallet.operation.WeChatShare;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareDialog extends Dialog implements View.OnClickListener, NetWorkBack, IUiListener {
    private IWXAPI api;
    private QQShareManager qqShareManager;
    private String icon;
    private String url;
    /**
     * Id of the last tapped share view; it is set in onClick and read in onResponse, and stays 0
     * until a tap.
     */
    private int clickId = 0;

    public ShareDialog(Activity context) {
        super(context, R.style.Translucent_NoTitle);
        // This dialog is passed to QQShareManager as its IUiListener, so QQ results arrive in the
        // empty onComplete, onError and onCancel below.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        qqShareManager = new QQShareManager(mTencent, context, this);
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is anchored to the bottom and stretched to screen width before the layout is
        // inflated.
        settingWindow();
        setContentView(R.layout.dialog_share);
        // Each id must exist in dialog_share, or findViewById returns null and setOnClickListener
        // throws.
        int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.view1, R.id.view2};
        for (int i : ids) {
            findViewById(i).setOnClickListener(this);
        }
    }

    /**
     * Returns this so the setters can be chained; the value must be set before a share response
     * arrives, because onResponse hands it to both QQ and WeChat.
     */
    public ShareDialog setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public ShareDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    private void settingWindow() {
        Window window = getWindow();
        assert window != null;
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Display width in pixels, so the sheet spans the full screen.
        lp.width = display.getWidth();
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view1) {
            dismiss();
        } else {
            clickId = v.getId();
            // The target is not sent with the request, only remembered in clickId. A second tap
            // before the reply arrives changes which target the reply is used for.
            OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=red&a=getShare", this, null);
        }
    }

    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }

    /**
     * On a network failure only a toast is shown; the sheet stays open so the user can tap again.
     */
    @Override
    public void onError(String error) {
        Toast.makeText(getContext(), R.string.system_network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String t) {
        // Expects a body shaped like {"msg":{"title":..,"description":..}}; without "msg",
        // jsonObject is null and the next line throws.
        JSONObject jsonObject = JSON.parseObject(t).getJSONObject("msg");
        String title = jsonObject.getString("title");
        String desc = jsonObject.getString("description");
        MLog.d("share", title + "==" + desc);
        // Checked once for both WeChat cases; if it fails, a toast is shown instead of sharing.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();
        switch (clickId) {
            case R.id.button1:
                qqShareManager.setInfo(url, icon, title);
                // button1 and button2 differ only in the flag passed to share.
                qqShareManager.share(true, desc);
                break;
            case R.id.button2:
                qqShareManager.setInfo(url, icon, title);
                qqShareManager.share(false, desc);
                break;
            case R.id.button3:
                if (sIsWXAppInstalledAndSupported == false) {
                    Toast.makeText(getContext(), R.string.system_wechat_error, Toast.LENGTH_SHORT).show();
                } else {
                    // WeChatShare runs on a new thread; button3 passes false and view2 passes
                    // true.
                    new Thread(new WeChatShare(false, api, url, title, desc, icon, getContext())).start();
                }
                break;
            case R.id.view2:
                if (sIsWXAppInstalledAndSupported == false) {
                    Toast.makeText(getContext(), R.string.system_wechat_error, Toast.LENGTH_SHORT).show();
                } else {
                    new Thread(new WeChatShare(true, api, url, title, desc, icon, getContext())).start();
                }
                break;
        }
        // Reached for every clickId, including the WeChat-missing path and ids with no case.
        dismiss();
    }

}
