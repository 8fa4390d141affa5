/*
 * Sends the trimmed text of editTextC to "jallezo/everythinggoesp". The screen closes with a fixed
 * toast on a code-200 reply and otherwise shows the server's message.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.FeedbackBinding;

import com.jallezo.etgs.everythinggoesrequest.JallezoBaseModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoParamsModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequest;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequestBack;
import com.jallezo.etgs.everythinggoesutils.JallezoToastyUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class JallezoHuikuiActivity extends AppCompatActivity {

    FeedbackBinding activityFeedbackBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityFeedbackBinding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(activityFeedbackBinding.getRoot());

        // The back control closes the screen without sending.
        activityFeedbackBinding.imageL.setOnClickListener(v -> finish());

        activityFeedbackBinding.submitButton.setOnClickListener(v -> {

            // Trimming first means text made only of spaces counts as empty and is refused.
            if (TextUtils.isEmpty(activityFeedbackBinding.editTextC.getText().toString().trim())) {
                JallezoToastyUtil.normalToast(JallezoHuikuiActivity.this, "请输入您的意见内容");
                return;
            }

            Map<String, String> params = new HashMap<>();
            // The field is read and trimmed again, which gives the same text the check above
            // accepted.
            params.put("everythinggoesc", activityFeedbackBinding.editTextC.getText().toString().trim());
            new JallezoRequest().post(this, "jallezo/everythinggoesp", params, new JallezoRequestBack() {
                @Override
                public void onSuccess(String result) {

                    // The reply is parsed with JallezoParamsModel as its data type, but only its
                    // code and message are read.
                    JallezoBaseModel<JallezoParamsModel> model = new Gson().fromJson(result, new TypeToken<JallezoBaseModel<JallezoParamsModel>>() {
                    }.getType());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The success text is fixed here and not taken from the reply.
                            if (model.getCode() == 200) {
                                JallezoToastyUtil.normalToast(JallezoHuikuiActivity.this, "操作成功");
                                finish();
                            } else {
                                JallezoToastyUtil.normalToast(JallezoHuikuiActivity.this, model.getMessage());
                            }
                        }
                    });


                }
            });

        });
    }
}
