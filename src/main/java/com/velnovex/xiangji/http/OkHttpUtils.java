/*
 * Sends form-encoded POST requests on one shared OkHttp client and delivers the results on
 * Android's main thread. A caller chains post(), url() and params(), then build() turns these into
 * a RequestCall, and execute() enqueues it. build() can swap the target's scheme, host and port
 * for a system-property value. In execute(), the response is parsed on OkHttp's worker thread, and
 * onResponse or onError is then posted to the main looper.
 */
package com.velnovex.xiangji.http;

import android.os.Handler;
import android.os.Looper;

import com.velnovex.xiangji.http.callback.Callback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 封装：OkHttpUtils.post().url(url).params(map).build().execute(callback)
 */
public class OkHttpUtils {

    /** 设置后每个请求的 scheme/host/port 改为此地址（如 http://127.0.0.1:8080），路径不变 */
    public static final String BASE_URL_PROPERTY = "xiangji.server";

    /**
     * Shared by every request, so its connection pool and dispatcher are reused. Connect and read
     * each time out after 15 seconds, and a timeout reaches onFailure.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * Returns a new builder on each call, so builders are never shared between requests.
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Mutable and unsynchronized, so each builder is meant for one thread and one request.
     */
    public static class PostFormBuilder {
        private String url;
        private Map<String, String> params;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * url must be set to an absolute http or https URL before this call, otherwise HttpUrl.get
         * throws.
         */
        public RequestCall build() {
            HttpUrl httpUrl = HttpUrl.get(url);
            // When the property is set and non-empty, only the scheme, host and port are replaced,
            // and the path and query are kept. baseUrl.port() gives the scheme's default when no
            // port is written, so an https base without a port sends to 443.
            String base = System.getProperty(BASE_URL_PROPERTY);
            if (base != null && !base.isEmpty()) {
                HttpUrl baseUrl = HttpUrl.get(base);
                httpUrl = httpUrl.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
            }
            FormBody.Builder body = new FormBody.Builder();
            // When params is null the body is an empty form. A null value is sent as an empty
            // string instead of being dropped.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            // The request is built once here, so later changes to the builder do not affect the
            // returned RequestCall.
            return new RequestCall(new Request.Builder().url(httpUrl).post(body.build()).build());
        }
    }

    /**
     * Holds one immutable Request. Each execute call starts a new OkHttp Call, so one RequestCall
     * can be sent more than once.
     */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(Callback<T> callback) {
            // The handler is bound to the main looper, so every callback method it posts runs on
            // the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            Call call = client.newCall(request);
            // enqueue returns at once, and the callbacks below run on OkHttp's background threads.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network and timeout failures are passed to the caller with id 0.
                    handler.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Any non-2xx status becomes an IOException carrying the code, so
                        // parseNetworkResponse only ever sees successful responses.
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed , response's code is : " + response.code());
                        }
                        // Parsing runs on the background thread before the hop to the main thread.
                        // An exception thrown here goes to onError instead of onResponse.
                        T result = callback.parseNetworkResponse(response, 0);
                        handler.post(() -> callback.onResponse(result, 0));
                    } catch (Exception e) {
                        // Catches exceptions from the status check and from parsing alike, and
                        // reports them on the main thread.
                        handler.post(() -> callback.onError(call, e, 0));
                    } finally {
                        // Closes the response in every case, so a parser must read the body fully
                        // and must not keep it for later.
                        response.close();
                    }
                }
            });
        }
    }
}
