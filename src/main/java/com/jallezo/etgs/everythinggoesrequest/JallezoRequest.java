/*
 * Sends form-encoded POST requests asynchronously through one OkHttp client per instance and adds
 * identifying headers to each. Results leave by two paths: the raw body goes to the
 * JallezoRequestBack on OkHttp's worker thread, while a transport failure becomes a toast posted
 * through a Handler bound to the main looper.
 */
package com.jallezo.etgs.everythinggoesrequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jallezo.etgs.everythinggoesactivity.JallezoBaseApplication;
import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;
import com.jallezo.etgs.everythinggoesutils.JallezoToastyUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JallezoRequest {


    private Handler handler;
    OkHttpClient okHttpClient;

    public JallezoRequest() {
        handler = new Handler(Looper.getMainLooper());
        // callTimeout caps the whole exchange at 18 seconds, retries included; with redirects off,
        // a 3xx reply reaches onResponse as is.
        okHttpClient = new OkHttpClient.Builder()
                .callTimeout(18, TimeUnit.SECONDS)
                .connectTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(false)
                .build();
    }

    // Posts the params as a form body to the API; the response body goes to the callback, a failure
    // is shown to the user as a toast on the main thread.
    public void post(Context context, String url, Map<String, String> params,
                     final JallezoRequestBack httpCallBack) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // A null params map or a null value throws here, before any request goes out.
        for (String key : params.keySet()) {
            bodyBuilder.add(key, params.get(key));
        }
        // The system property jallezo.api points the app at another server, e.g. the local stand-in.
        url = System.getProperty("jallezo.api", "https://service.example/api/") + url;
        // The path is appended without a separator, so it should not start with a slash.
        Request request = new Request.Builder().url(url)
                .addHeader("everythinggoesht", JallezoSigleUtils.getString("everythinggoest", ""))
                .addHeader("everythinggoeshd", "808")
                .addHeader("everythinggoeshc", JallezoBaseApplication.Jallezo)
                .addHeader("content-type", "application/json;charset:utf-8")
                .post(bodyBuilder.build())
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure never reaches httpCallBack; the handler moves the toast onto the main
                // thread.
                handler.post(() -> JallezoToastyUtil.normalToast(context, "网络连接失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whatever the HTTP status, so error bodies reach onSuccess too,
                // which runs on OkHttp's worker thread.
                final String string = response.body().string();
                httpCallBack.onSuccess(string);
            }
        });
    }
}
