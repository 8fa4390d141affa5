/*
 * Login screen. A tap on the submit control needs the agreement toggle on and an 11-character
 * phone, then posts phone and password to "jallezo/everythinggoesl". On code 200 it saves
 * everythinggoest and the phone, then routes by everythinggoesm: "1" goes to JallezoMainActivity
 * and any other value to JallezoBuyActivity, and this screen finishes either way. The saved phone
 * pre-fills the field in onResume and is what JallezoFindPassActivity compares against.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.caomeigzx.nam.R;
import com.jallezo.etgs.everythinggoesrequest.JallezoBaseModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequest;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequestBack;
import com.jallezo.etgs.everythinggoesrequest.JallezoUserModel;
import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;
import com.jallezo.etgs.everythinggoesutils.JallezoToastyUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class JallezoLoginActivity extends AppCompatActivity {

    /**
     * Agreement flag, false on every creation, so the user must tap the toggle again after the
     * activity is re-created.
     */
    boolean everythinggoesis = false;
    LinearLayout everythinggoescheck;
    EditText everythinggoesa;
    EditText everythinggoesc;
    ProgressBar everythinggoesbar;

    public void hideSoftKeyboard() {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jallezo_activity_login);

        everythinggoesa = findViewById(R.id.everythinggoesa);
        everythinggoesc = findViewById(R.id.everythinggoesc);
        everythinggoesbar = findViewById(R.id.everythinggoesbar);

        everythinggoescheck = findViewById(R.id.everythinggoescheck);
        everythinggoescheck.setOnClickListener(v -> {
            everythinggoesis = !everythinggoesis;
            // The selected state mirrors the flag, keeping the toggle's look and the submit check
            // in step.
            everythinggoescheck.setSelected(everythinggoesis);
        });

        findViewById(R.id.everythinggoesser).setOnClickListener(v -> {
            Intent intent = new Intent(this, JallezoServiActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.everythinggoespri).setOnClickListener(v -> {
            Intent intent = new Intent(this, JallezoPrivActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.everythinggoesb).setOnClickListener(v -> {

            // The agreement check runs first, so no field is examined until it is accepted.
            if (!everythinggoesis) {
                JallezoToastyUtil.normalToast(JallezoLoginActivity.this, "请先阅读并同意协议内容");
                return;
            }

            String phone = everythinggoesa.getText().toString().trim();
            if (phone.length() != 11) {
                JallezoToastyUtil.normalToast(JallezoLoginActivity.this, "请输入正确的手机号");
                return;
            }

            // The password gets no local check here; even an empty value is sent.
            String password = everythinggoesc.getText().toString().trim();

            Map<String, String> params = new HashMap<>();
            params.put("everythinggoesa", phone);
            params.put("everythinggoesc", password);
            // The bar stays visible until the reply's UI block hides it.
            everythinggoesbar.setVisibility(View.VISIBLE);
            new JallezoRequest().post(this, "jallezo/everythinggoesl", params, new JallezoRequestBack() {
                @Override
                public void onSuccess(String result) {

                    JallezoBaseModel<JallezoUserModel> model = new Gson().fromJson(result, new TypeToken<JallezoBaseModel<JallezoUserModel>>() {
                    }.getType());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            everythinggoesbar.setVisibility(View.GONE);
                            if (model.getCode() == 200) {

                                // Both values are read from the data of a code-200 reply only.
                                String everythinggoest = model.getData().getEverythinggoest();
                                String everythinggoesm = model.getData().getEverythinggoesm();

                                // Token and phone are saved before the next activity starts.
                                JallezoSigleUtils.saveString("everythinggoest", everythinggoest);
                                JallezoSigleUtils.saveString("everythinggoesphone", phone);
                                // This is an exact string match: "1" opens the main screen, while
                                // "0", "2" or any other text opens JallezoBuyActivity.
                                if (everythinggoesm.equals("1")) {
                                    Intent intent = new Intent(JallezoLoginActivity.this, JallezoMainActivity.class);
                                    startActivity(intent);
                                    // Finishing removes login from the back stack, so Back from
                                    // the next screen does not return here.
                                    finish();
                                } else {
                                    Intent intent = new Intent(JallezoLoginActivity.this, JallezoBuyActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                JallezoToastyUtil.normalToast(JallezoLoginActivity.this, model.getMessage());
                            }
                        }
                    });

                }
            });

        });

        findViewById(R.id.everythinggoesreg).setOnClickListener(v -> {
            // Registration opens without finishing this screen, so Back returns here and onResume
            // refills the phone.
            Intent intent = new Intent(JallezoLoginActivity.this, JallezoRegiterActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The field is filled with the last saved phone; with nothing saved, whatever the user
        // typed is kept.
        String phone = JallezoSigleUtils.getString("everythinggoesphone", "");
        if (!TextUtils.isEmpty(phone)) {
            everythinggoesa.setText(phone);
        }
    }
}
