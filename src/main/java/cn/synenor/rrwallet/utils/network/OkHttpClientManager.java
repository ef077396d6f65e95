/*
 * Builds a POST from form fields, a multipart POST from form fields plus files, or a bodiless GET,
 * and sends it asynchronously through one shared OkHttpClient held by a lazily created singleton.
 * Each request method passes its URL through HttpRequestManager.toServer and then hands off to
 * send. On OkHttp's threads, send decrypts the body with AES if the request is marked encrypted.
 * It then posts either the answer or an error message to a main-looper handler, so NetWorkBack's
 * onResponse and onError run on the main thread.
 */
package cn.synenor.rrwallet.utils.network;

import android.os.Handler;
import android.os.Looper;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.utils.AES;
import cn.synenor.rrwallet.utils.network.entity.PutFile;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older screens' HTTP client. Posts form fields (and files) to the full URLs the screens
 * name, decrypts the backend's answer and calls back on the main thread.
 */
public class OkHttpClientManager {
    private static OkHttpClientManager instance;
    /**
     * All calls share this client, so its dispatcher queues and runs every request made through
     * the singleton.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread rather than on
     * OkHttp's callback thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads making the first call at once still create only one
     * instance, and with it one client.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public void request(String url, NetWorkBack back, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        // A null map gives an empty form body, and entries with a null value are left out rather
        // than sent.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        send(new Request.Builder().url(HttpRequestManager.toServer(url)).post(body.build()).build(), back, true);
    }

    public void postFileRequest(String url, NetWorkBack back, Map<String, String> params, PutFile[] files) {
        // The FORM type makes the body multipart/form-data, which the file parts below need.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        if (files != null) {
            for (PutFile file : files) {
                // Each file is sent under its form field name with the file's own name as the
                // filename, and with content type "image/" plus its type, e.g. type "jpeg" gives
                // image/jpeg.
                body.addFormDataPart(file.getName(), file.getFile().getName(),
                        RequestBody.create(MediaType.parse("image/" + file.getType()), file.getFile()));
            }
        }
        send(new Request.Builder().url(HttpRequestManager.toServer(url)).post(body.build()).build(), back, true);
    }

    /**
     * A GET of the given URL (the WeChat open API, pointed at the server setting like the rest);
     * its answer is plain JSON.
     */
    public void requestWX(String url, NetWorkBack back, Map<String, String> params) {
        // Passing false means the response text is delivered as received, with no decryption.
        send(new Request.Builder().url(HttpRequestManager.toServer(url)).get().build(), back, false);
    }

    private void send(Request request, final NetWorkBack back, final boolean encrypted) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(back, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as text on OkHttp's thread; a non-2xx status reports "HTTP "
                // plus the code, e.g. "HTTP 500", and drops the text.
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    deliverError(back, "HTTP " + response.code());
                    return;
                }
                // A null result from decrypt is treated as an unreadable answer and reported as an
                // error instead of reaching onResponse.
                final String answer = encrypted ? AES.getInstance().decrypt(text) : text;
                if (answer == null) {
                    deliverError(back, "数据格式错误");
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        back.onResponse(answer);
                    }
                });
            }
        });
    }

    /**
     * Errors are posted through the same main-thread handler as answers, so callers can touch
     * views in either callback.
     */
    private void deliverError(final NetWorkBack back, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                back.onError(message);
            }
        });
    }
}
