/*
 * Keeps the app's single ApiServices instance and the address it talks to. The address comes from
 * a system property read on each call. The Retrofit service is built on the first getApiServices
 * call, so the debug flags and the property must be set before then; later changes don't reach a
 * service already built. toServer rewrites only the scheme, host and port of a matching URL and
 * keeps its path and query.
 */
package cn.synenor.rrwallet.http;

import cn.synenor.rrwallet.http.converter.CustomConverterFactory;
import cn.synenor.rrwallet.util.MLog;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit service once. The backend's address is the system property
 * rrwallet.server (for example http://127.0.0.1:8089/); unset, the portal's own address stands.
 */
public class HttpRequestManager {
    public static final String SERVER_PROPERTY = "rrwallet.server";
    private static final String DEFAULT_SERVER = "https://portal.walletsvc.example/";
    /**
     * The request log is added only when both isDebug and isAddRequestLog are true; either one
     * alone adds nothing.
     */
    private static boolean isDebug;
    private static boolean isAddRequestLog;
    private static ApiServices apiServices;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void setIsAddRequestLog(boolean addRequestLog) {
        isAddRequestLog = addRequestLog;
    }

    public static String getServer() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    /**
     * Points a URL that the code names on one of the backend's hosts, or on WeChat's open API, at
     * the server setting; unset, the URL stands as it is.
     */
    public static String toServer(String url) {
        // Unlike getServer, this has no default: with the property unset, every URL comes back
        // unchanged.
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl named = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a string that isn't an http or https URL, and such a
        // string is also returned as it is.
        if (server == null || named == null
                || !(named.host().endsWith(".example") || named.host().equals("api.weixin.qq.com"))) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        return named.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * The method is synchronized so that concurrent first callers build only one service.
     */
    public static synchronized ApiServices getApiServices() {
        if (apiServices == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            if (isDebug && isAddRequestLog) {
                client.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws java.io.IOException {
                        Request request = chain.request();
                        MLog.d("OKHTTP", "request=====>" + request.url());
                        return chain.proceed(request);
                    }
                });
            }
            apiServices = new Retrofit.Builder()
                    .baseUrl(getServer() + "Api/")
                    .client(client.build())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(CustomConverterFactory.create())
                    .build()
                    .create(ApiServices.class);
        }
        return apiServices;
    }
}
