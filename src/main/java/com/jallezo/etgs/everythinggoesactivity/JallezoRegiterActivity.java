/*
 * Registers an account from a phone number and a password. The submit handler checks, in order,
 * that the agreement row is ticked, that the trimmed phone text has exactly 11 characters and that
 * the trimmed password is non-empty. At the first failure it shows a toast and stops. Otherwise it
 * shows the progress bar and posts both values to "jallezo/everythinggoesr", then parses the reply
 * as a JallezoBaseModel. On code 200 it stores the phone, toasts the returned data and closes; any
 * other code toasts the server's message. Two further links open the service and privacy pages.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class JallezoRegiterActivity extends AppCompatActivity {

    ProgressBar everythinggoesbar;
    EditText everythinggoesa,everythinggoesc;
    LinearLayout everythinggoescheck;
    /**
     * Agreement state, flipped by each tap on the check row; it starts false, so submitting is
     * refused until the user ticks it.
     */
    boolean everythinggoesis = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jallezo_activity_register);
        findViewById(R.id.everythinggoesl).setOnClickListener(v->{
            finish();
        });
        everythinggoesbar = findViewById(R.id.everythinggoesbar);
        everythinggoesa = findViewById(R.id.everythinggoesa);
        everythinggoesc = findViewById(R.id.everythinggoesc);
        everythinggoescheck = findViewById(R.id.everythinggoescheck);
        everythinggoescheck.setOnClickListener(v->{
            // setSelected keeps the row's drawn state in step with the flag on every tap.
            everythinggoesis = !everythinggoesis;
            everythinggoescheck.setSelected(everythinggoesis);
        });

        findViewById(R.id.everythinggoesser).setOnClickListener(v->{
            startActivity(new Intent(this, JallezoServiActivity.class));
        });
        findViewById(R.id.everythinggoespri).setOnClickListener(v->{
            startActivity(new Intent(this, JallezoPrivActivity.class));
        });

        findViewById(R.id.everythinggoesb).setOnClickListener(v->{
            if(!everythinggoesis){
                JallezoToastyUtil.normalToast(this,"请先阅读并同意协议内容");
                return;
            }
            String everythinggoesas=everythinggoesa.getText().toString().trim();
            // Only the length is tested, not the characters: "12345678901" passes, and a
            // 10-character entry gets the phone-number toast.
            if(everythinggoesas.length()!=11){
                JallezoToastyUtil.normalToast(this,"请输入正确的手机号");
                return;
            }
            String everythinggoescs=everythinggoesc.getText().toString().trim();
            if(TextUtils.isEmpty(everythinggoescs)){
                JallezoToastyUtil.normalToast(this,"请设置密码");
                return;
            }
            if(!everythinggoesis){
                JallezoToastyUtil.normalToast(this,"请先阅读并同意协议内容");
                return;
            }
            Map<String,String>everythinggoesms = new HashMap<>();
            everythinggoesms.put("everythinggoesa",everythinggoesas);
            everythinggoesms.put("everythinggoesc",everythinggoescs);
            everythinggoesbar.setVisibility(View.VISIBLE);
            new JallezoRequest().post(this, "jallezo/everythinggoesr", everythinggoesms, new JallezoRequestBack() {
                @Override
                public void onSuccess(String response) {
                    Gson gson=new Gson();
                    // Data is parsed as Object; for a JSON string Gson gives a String, which the
                    // 200 branch casts and shows as the toast text.
                    JallezoBaseModel<Object>model=gson.fromJson(response,new TypeToken<JallezoBaseModel<Object>>(){}.getType());
                    // Parsing runs on the callback's thread, while hiding the bar, toasts and
                    // finish run on the UI thread.
                    JallezoRegiterActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            everythinggoesbar.setVisibility(View.GONE);
                            if(model.getCode()==200){
                                // The phone is saved under "everythinggoesphone" only after the
                                // server answers 200, and it is written before the activity
                                // closes.
                                JallezoSigleUtils.saveString("everythinggoesphone",everythinggoesas);
                                String s = (String) model.getData();
                                JallezoToastyUtil.normalToast(JallezoRegiterActivity.this,s);
                                finish();
                            }else {
                                JallezoToastyUtil.normalToast(JallezoRegiterActivity.this,model.getMessage());
                            }
                        }
                    });
                }
            });
        });
    }

}
