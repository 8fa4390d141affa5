/*
 * Loads the address from JallezoBaseApplication.everythinggoesp.getEverythinggoesp into the
 * WebView; JallezoServiActivity does the same with a different getter.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.PrivateBinding;

import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;

/**
 * Shows a page in a WebView, loaded only after JallezoSigleUtils.everythinggoesp calls
 * back.
 */
public class JallezoPrivActivity extends AppCompatActivity {
    PrivateBinding jallezoActivityPrivateBinding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jallezoActivityPrivateBinding = PrivateBinding.inflate(getLayoutInflater());
        setContentView(jallezoActivityPrivateBinding.getRoot());
        jallezoActivityPrivateBinding.imageL.setOnClickListener(v->{
            finish();
        });
        // JavaScript is enabled before anything is loaded, so scripts can run from the first page
        // load.
        jallezoActivityPrivateBinding.webView.getSettings().setJavaScriptEnabled(true);
        // The page loads on every back call, whatever success holds, and the static
        // JallezoBaseApplication.everythinggoesp must be non-null by then because it is
        // dereferenced directly.
        JallezoSigleUtils.everythinggoesp(this, this, new JallezoSigleUtils.JallezoBlock() {
            @Override
            public void back(Boolean success) {
                // WebView methods must be called on the UI thread, so the load is posted there
                // whichever thread delivers back.
                JallezoPrivActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        jallezoActivityPrivateBinding.webView.loadUrl(JallezoBaseApplication.everythinggoesp.getEverythinggoesp());
                    }
                });
            }
        });
    }
}
