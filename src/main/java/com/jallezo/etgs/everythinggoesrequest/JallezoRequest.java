package com.jallezo.etgs.everythinggoesrequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jallezo.etgs.everythinggoesactivity.JallezoBaseApplication;
import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.a0_2;
import okhttp3.c0_2;
import okhttp3.e0_2;
import okhttp3.e_2;
import okhttp3.f_2;
import okhttp3.u_2;

/**
 * Each instance builds its own client, so settings and connections are not shared between
 * instances.
 */
public class JallezoRequest {


    private Handler handler;
    a0_2 okHttpClient;

    /**
     * The handler is bound to the main looper when the instance is constructed.
     */
    public JallezoRequest() {
        handler = new Handler(Looper.getMainLooper());
        // All the numeric values are in seconds. Changing one affects every request this instance
        // sends.
        okHttpClient = new a0_2.a_2()
                .b(18, TimeUnit.SECONDS)
                .c(12, TimeUnit.SECONDS)
                .I(12, TimeUnit.SECONDS)
                .K(12, TimeUnit.SECONDS)
                .J(true)
                .d(false)
                .a();
    }

    // Posts the params as a form body to the API; the response body goes to the callback, failures are ignored.
    public void post(Context context, String url, Map<String, String> params,
                     final JallezoRequestBack httpCallBack) {
        u_2.a_2 bodyBuilder = new u_2.a_2();
        // Each map entry becomes one form field, added in the map's iteration order.
        for (String key : params.keySet()) {
            bodyBuilder.a(key, params.get(key));
        }
        url = "https://service.example/api/" + url;
        // The first header carries the stored everythinggoest value, or an empty string when none
        // has been saved.
        c0_2 request = new c0_2.a_2().h(url)
                .a("everythinggoesht", JallezoSigleUtils.getString("everythinggoest", ""))
                .a("everythinggoeshd", "808")
                .a("everythinggoeshc", JallezoBaseApplication.Jallezo)
                .a("content-type", "application/json;charset:utf-8")
                .f(bodyBuilder.b())
                .b();
        okHttpClient.v(request).f(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
            }

            @Override
            public void onResponse(e_2 call, e0_2 response) throws IOException {
                // The body is read and passed on whatever the HTTP status is, so error bodies also
                // reach onSuccess. This runs on the network callback thread, not through the
                // handler. The callback must therefore switch to the main thread before it touches
                // views.
                final String string = response.f().q();
                httpCallBack.onSuccess(string);
            }
        });
    }
}
