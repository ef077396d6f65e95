/*
 * Turns an encrypted HTTP response body into the type Retrofit asked for. The body text is
 * decrypted and parsed as a JSON envelope with "status" and "msg", and the status decides whether
 * conversion goes on or stops with CustomException. An expired login also clears stored
 * preferences and posts a jump to the login screen. On success the "msg" value is the payload: it
 * is returned as is for String targets, or read by the Gson adapter for adapterType otherwise.
 */
package cn.synenor.rrwallet.http.converter;

import android.os.Handler;
import android.os.Looper;

import cn.synenor.rrwallet.InitApplication;
import cn.synenor.rrwallet.util.ActivityTaskManager;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.AES;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private String TAG = CustomResponseBodyConverter.class.getSimpleName();
    private final Gson gson;
    private final Type adapterType;

    CustomResponseBodyConverter(Gson gson, Type adapterType) {
        this.gson = gson;
        this.adapterType = adapterType;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body at once, so it cannot be read again, and the decrypted
        // text below is what every later step uses.
        String response = value.string();
        response = AES.getInstance().decrypt(response);
        MLog.d("OKHTTP", "responseConvert=====>" + response);

        String msg;

        try {
            // getInt and getString throw JSONException when a key is missing, so that case ends in
            // the catch below just like malformed text.
            JSONObject result = new JSONObject(response);
            int status = result.getInt("status");
            msg = result.getString("msg");
            // Only 1 and 999 reach the parsing below. Status 0, status 2 and any other status end
            // in CustomException, which carries the status, the message and the full decrypted
            // text.
            switch (status) {
                case 0:
                    throw new CustomException(status, msg, response);
                case 1: //success
                    break;
                case 999:
                    break;
                // There is no break here: after the login jump is posted, control falls through to
                // default and the call still fails with CustomException.
                case 2://login has expired
                    SharePreferUtil.clear();
                    // convert runs on the io thread: the screens are closed and login opened on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                    JumpHelper.toLogin(ActivityTaskManager.getInstance().getCurrentActivity(InitApplication.getApplication().getApplicationContext()));
                        }
                    });
                default: //fail
                    throw new CustomException(status, msg, response);
            }
        } catch (JSONException e) {
            value.close();
            // The status -1 marks a body that was not a valid envelope.
            throw new CustomException(-1, "数据格式错误", response);
        }

        if (adapterType instanceof Class) {
            // String targets get the message as is, without Gson parsing
            if (adapterType == String.class) {
                return (T) msg;
            }
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(adapterType));


        // The same charset encodes msg and decodes it again. It defaults to UTF-8 when the body
        // has no content type or no charset.
        MediaType contentType = value.contentType();
        Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
        InputStream inputStream = new ByteArrayInputStream(msg.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return (T) adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
