/*
 * Loads the address from JallezoBaseApplication.everythinggoesp.getEverythinggoess into a
 * JavaScript-enabled WebView once JallezoSigleUtils.everythinggoesp calls back, following the same
 * flow as JallezoPrivActivity.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ServiceBinding;

import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;

public class JallezoServiActivity extends AppCompatActivity {
    ServiceBinding jallezoActivityServiceBinding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jallezoActivityServiceBinding = ServiceBinding.inflate(getLayoutInflater());
        setContentView(jallezoActivityServiceBinding.getRoot());
        jallezoActivityServiceBinding.imageL.setOnClickListener(v->{
            finish();
        });
        jallezoActivityServiceBinding.webView.getSettings().setJavaScriptEnabled(true);
        // The success flag is not read; the load is posted to the UI thread because WebView calls
        // must run there.
        JallezoSigleUtils.everythinggoesp(this, this, new JallezoSigleUtils.JallezoBlock() {
            @Override
            public void back(Boolean success) {
                JallezoServiActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        jallezoActivityServiceBinding.webView.loadUrl(JallezoBaseApplication.everythinggoesp.getEverythinggoess());
                    }
                });
            }
        });

    }
}
