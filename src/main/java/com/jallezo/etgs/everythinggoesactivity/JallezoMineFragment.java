/*
 * Shows the account page. The phone number comes from the stored "everythinggoesphone" string and
 * the nickname from the static JallezoBaseApplication.everythinggoesp. Three rows open the
 * find-password, privacy and feedback screens. The account-deletion row posts to
 * "jallezo/everythinggoesu" with empty parameters while a progress bar is shown, then acts on the
 * response code on the UI thread. The logout button opens the login screen and finishes the host
 * activity.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import databinding.MineBinding;

import com.jallezo.etgs.everythinggoesrequest.JallezoBaseModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoParamsModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequest;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequestBack;
import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;
import com.jallezo.etgs.everythinggoesutils.JallezoToastyUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public class JallezoMineFragment extends Fragment {
    /**
     * Set only by the one-argument constructor.
     */
    Context mContext;
     MineBinding binding;
    /**
     * Shown while the account-deletion request is in flight and hidden in its success runnable.
     */
    ProgressBar everythinggoesbar;
    // The system re-creates the fragment through this one after a restart or restore.
    public JallezoMineFragment() {
    }

    public JallezoMineFragment(Context context) {
        mContext=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         binding=MineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        everythinggoesbar=binding.progressBar;
        // With the "" default, an unset phone leaves the layout's own text in place.
        String phone = JallezoSigleUtils.getString("everythinggoesphone", "");
        if (!TextUtils.isEmpty(phone)) {
            binding.phoneText.setText(phone);
        }

        binding.findPassItem.setOnClickListener((view1 -> {
            startActivity(new Intent(getContext(), JallezoFindPassActivity.class));

        }));

        binding.privItem.setOnClickListener((view1 -> {
            startActivity(new Intent(getContext(), JallezoPrivActivity.class));

        }));

        binding.huikuiItem.setOnClickListener((view1 -> {

            startActivity(new Intent(getContext(), JallezoHuikuiActivity.class));

        }));

        // Account deletion: on success the stored token is cleared and the login screen is shown
        binding.logoffItem.setOnClickListener((view1 -> {



            everythinggoesbar.setVisibility(View.VISIBLE);
            // Kept from the tap: the answer may come after the fragment has left its activity.
            FragmentActivity activity = requireActivity();
            // The request is posted with an empty parameter map.
            JallezoRequest request = new JallezoRequest();
            request.post(getContext(), "jallezo/everythinggoesu", new HashMap<>(), new JallezoRequestBack() {
                @Override
                public void onSuccess(String jsonString) {

                    // Parsing happens in the callback before the hop to the UI thread, so only the
                    // view work waits for the main thread.
                    Gson gson = new Gson();
                    // The body is parsed as JallezoBaseModel<Object>; only its code and
                    // message are read.
                    JallezoBaseModel<Object> model = gson.fromJson(jsonString, new TypeToken<JallezoBaseModel<Object>>() {
                    }.getType());

                    // Views are touched only on the UI thread, and only while the fragment is
                    // still attached.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }

                            everythinggoesbar.setVisibility(View.GONE);
                            // Only code 200 counts as success. Any other code shows the server's
                            // message.
                            if (model.getCode() == 200) {
                                JallezoSigleUtils.saveString("everythinggoest", "");
                                JallezoToastyUtil.normalToast(getContext(), "注销成功");
                                Intent intent = new Intent(getContext(), JallezoLoginActivity.class);

                                startActivity(intent);
                                // Finishing the host activity keeps the back button from returning
                                // to the account page after deletion.
                                getActivity().finish();

                            } else {

                                JallezoToastyUtil.normalToast(getContext(), model.getMessage());
                            }

                        }
                    });

                }
            });

        }));

        // Logout only opens the login screen and finishes the host activity. It does not clear the
        // stored "everythinggoest" or "everythinggoesphone" values.
        binding.logoutButton.setOnClickListener((view1 -> {

            Intent intent = new Intent(getContext(), JallezoLoginActivity.class);

            startActivity(intent);

            getActivity().finish();
        }));
        JallezoParamsModel everythinggoesp = JallezoBaseApplication.everythinggoesp;
        // The nickname comes from the static JallezoBaseApplication.everythinggoesp; when
        // that is null, the layout text stays.
        if (everythinggoesp != null) binding.nicknameText.setText(everythinggoesp.getEverythinggoesn());
    }
}
