/*
 * Lets the user set a new password, but only for the phone number already saved on the device. A
 * tap on the submit control checks the typed number against the saved one and then checks the
 * password. It then posts both to "jallezo/everythinggoesf" and closes the screen on a code-200
 * reply. The checks stop at the first failure, so each tap shows at most one toast. Views are
 * touched from the reply only inside runOnUiThread.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.caomeigzx.nam.R;
import com.jallezo.etgs.everythinggoesrequest.JallezoBaseModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequest;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequestBack;
import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;
import com.jallezo.etgs.everythinggoesutils.JallezoToastyUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class JallezoFindPassActivity extends AppCompatActivity {

    EditText everythinggoesa;
    EditText everythinggoesc;
    ProgressBar everythinggoesbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jallezo_activity_find);

        // The back control closes the screen without sending anything.
        findViewById(R.id.everythinggoesl).setOnClickListener(v -> finish());

        everythinggoesa = findViewById(R.id.everythinggoesa);
        everythinggoesc = findViewById(R.id.everythinggoesc);
        everythinggoesbar = findViewById(R.id.everythinggoesbar);

        findViewById(R.id.everythinggoesb).setOnClickListener(v -> {
            String phone = everythinggoesa.getText().toString().trim();
            // Only the length is checked, after trimming: "12345678901" passes, while a
            // 10-character entry stops here.
            if (phone.length() != 11) {
                JallezoToastyUtil.normalToast(JallezoFindPassActivity.this, "请输入当前账号");
                return;
            }
            // The typed number must equal the one JallezoLoginActivity saves under
            // "everythinggoesphone" after a successful login.
            String getPhone = JallezoSigleUtils.getString("everythinggoesphone", "");
            if (!phone.equals(getPhone)) {
                JallezoToastyUtil.normalToast(JallezoFindPassActivity.this, "输入的手机号与当前登录账号不一致");
                return;
            }
            String password = everythinggoesc.getText().toString().trim();
            // A password of only spaces trims to empty and is refused here.
            if (TextUtils.isEmpty(password)) {
                JallezoToastyUtil.normalToast(JallezoFindPassActivity.this, "请设置密码");
                return;
            }

            // These are the same keys the login request uses, so the server gets the number and
            // password under the same field names.
            Map<String, String> params = new HashMap<>();
            params.put("everythinggoesa", phone);
            params.put("everythinggoesc", password);
            // The bar stays visible until the reply's UI block hides it.
            everythinggoesbar.setVisibility(View.VISIBLE);
            new JallezoRequest().post(this, "jallezo/everythinggoesf", params, new JallezoRequestBack() {
                @Override
                public void onSuccess(String result) {

                    JallezoBaseModel<Object> model = new Gson().fromJson(result, new TypeToken<JallezoBaseModel<Object>>() {
                    }.getType());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            everythinggoesbar.setVisibility(View.GONE);
                            // On code 200 the data field is cast to String and shown as the toast
                            // text before the screen closes. Any other code shows the server
                            // message and keeps the form open for another try.
                            if (model.getCode() == 200) {
                                JallezoToastyUtil.normalToast(JallezoFindPassActivity.this, (String)model.getData());
                                finish();
                            } else {
                                JallezoToastyUtil.normalToast(JallezoFindPassActivity.this, model.getMessage());
                            }
                        }
                    });

                }
            });
        });
    }
}
