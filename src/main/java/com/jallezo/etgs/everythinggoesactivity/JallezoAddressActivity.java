/*
 * Inflates the link layout, closes the screen from the toolbar's back arrow, and on each button
 * tap reads the field afresh, rejects empty input with a toast, and otherwise starts a new
 * JallezoTransmitActivity. Nothing is kept between taps.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.LinkBinding;

import com.jallezo.etgs.everythinggoesutils.JallezoToastyUtil;

/**
 * Screen that takes a typed link and passes it, trimmed, to JallezoTransmitActivity under
 * the extra key "everythinggoesu".
 */
public class JallezoAddressActivity extends AppCompatActivity {
    LinkBinding jallezoActivityLinkBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jallezoActivityLinkBinding=LinkBinding.inflate(getLayoutInflater());
        setContentView(jallezoActivityLinkBinding.getRoot());
        jallezoActivityLinkBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        jallezoActivityLinkBinding.textB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces counts as empty. It also means
                // surrounding spaces never reach the next screen.
                String text = jallezoActivityLinkBinding.editText.getText().toString().trim();
                // the hint text counts as no input
                if (TextUtils.isEmpty(text)||text.equals("请输入您的视频链接")){
                    // The toast repeats the same prompt, and the return keeps the screen open so
                    // the user can try again.
                    JallezoToastyUtil.normalToast(JallezoAddressActivity.this,"请输入您的视频链接");
                    return;
                }
                Bundle bundle = new Bundle();
                // The value is stored as a Serializable String, so the receiving screen must read
                // it back under this same key.
                bundle.putSerializable("everythinggoesu", text);
                Intent intent = new Intent(JallezoAddressActivity.this, JallezoTransmitActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
