/*
 * Home tab. Four tiles start other screens, three of them only after JallezoQuanxianUtils answers
 * a permission request. A two-column grid lists JallezoPlayerModel items fetched from
 * "jallezo/everythinggoesplayer". The list is fetched again on every onResume, so coming back from
 * another screen reloads it. Tapping a cell passes that item to JallezoPlayerDetailActivity.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeBinding;

import com.caomeigzx.nam.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallezo.etgs.everythinggoesadapter.JallezoPlayerAdapter;
import com.jallezo.etgs.everythinggoesrequest.JallezoBaseModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoPlayerModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequest;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequestBack;
import com.jallezo.etgs.everythinggoesutils.JallezoConst;
import com.jallezo.etgs.everythinggoesutils.JallezoQuanxianUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JallezoHomeFragment extends Fragment implements OnItemClickListener {

    /**
     * Set in onCreateView and reused by onViewCreated, so it is valid only while the fragment has
     * a view.
     */
    HomeBinding jallezoFrgamentHomeBinding;
    Context mContext;

    // The system re-creates the fragment through this one after a restart or restore.
    public JallezoHomeFragment() {
    }

    /**
     * JallezoMainActivity builds its pages through this constructor, passing itself.
     */
    public JallezoHomeFragment(Context context) {
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment attaches the returned root itself.
        jallezoFrgamentHomeBinding = HomeBinding.inflate(getLayoutInflater());
        return jallezoFrgamentHomeBinding.getRoot();
    }

    /**
     * Created with the fragment rather than the view, so the adapter and its last list outlive a
     * torn-down and rebuilt view.
     */
    JallezoPlayerAdapter jallezoPlayerAdapter = new JallezoPlayerAdapter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first tile opens JallezoAddressActivity directly, with no permission step.
        jallezoFrgamentHomeBinding.homeItemView1.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), JallezoAddressActivity.class);
            startActivity(intent);
        });


        jallezoFrgamentHomeBinding.homeItemView2.setOnClickListener(v -> {
            // The screen starts from finishBlock, so it opens only after JallezoQuanxianUtils
            // reports back on JallezoConst.perms.
            JallezoQuanxianUtils.requestPermission(getActivity(), JallezoConst.perms, new JallezoQuanxianUtils.PermissionBlock() {
                @Override
                public void finishBlock(Boolean granted) {
                    Intent intent = new Intent(getContext(), JallezoVideoSpeedActivity.class);
                    startActivity(intent);
                }
            });
        });

        jallezoFrgamentHomeBinding.homeItemView3.setOnClickListener(v -> {
            // The same permission-then-open pattern, here for JallezoMergeActivity.
            JallezoQuanxianUtils.requestPermission(getActivity(), JallezoConst.perms, new JallezoQuanxianUtils.PermissionBlock() {
                @Override
                public void finishBlock(Boolean granted) {
                    Intent intent = new Intent(getContext(), JallezoMergeActivity.class);
                    startActivity(intent);
                }
            });
        });

        jallezoFrgamentHomeBinding.homeItemView4.setOnClickListener(v -> {
            // The same permission-then-open pattern, here for JallezoVideoCropActivity.
            JallezoQuanxianUtils.requestPermission(getActivity(), JallezoConst.perms, new JallezoQuanxianUtils.PermissionBlock() {
                @Override
                public void finishBlock(Boolean granted) {
                    Intent intent = new Intent(getContext(), JallezoVideoCropActivity.class);
                    startActivity(intent);
                }
            });
        });

        // Two columns filled row by row, not reversed: 5 items take 3 rows, the last row holding
        // one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        jallezoFrgamentHomeBinding.recyclerView.setLayoutManager(gridLayoutManager);
        jallezoFrgamentHomeBinding.recyclerView.setAdapter(jallezoPlayerAdapter);
        // Taps on grid cells come back to this fragment's onItemClick.
        jallezoPlayerAdapter.setOnItemClickListener(this);
        // The empty layout shows whenever the list is empty, including before the first reply
        // arrives.
        jallezoPlayerAdapter.setEmptyView(R.layout.jallezo_view_empty);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume keeps the grid current after returning from any screen started
        // here.
        getJallezoData();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // The position indexes the list last passed to setNewInstance.
        JallezoPlayerModel jallezoPlayerModel = jallezoPlayerAdapter.getItem(position);

        Intent intent = new Intent(getContext(), JallezoPlayerDetailActivity.class);
        // The detail screen reads the item back under the key "jallezo".
        intent.putExtra("jallezo", jallezoPlayerModel);
        startActivity(intent);

    }

    private void getJallezoData() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        // Kept from onResume: the answer may come after the fragment has left its activity.
        FragmentActivity activity = requireActivity();
        new JallezoRequest().post(getContext(), "jallezo/everythinggoesplayer", params, new JallezoRequestBack() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken keeps the list's element type, so Gson builds JallezoPlayerModel
                // objects instead of generic maps.
                JallezoBaseModel<List<JallezoPlayerModel>> model = new Gson().fromJson(result, new TypeToken<JallezoBaseModel<List<JallezoPlayerModel>>>() {
                }.getType());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        List<JallezoPlayerModel> list = model.getData();
                        // The whole list is replaced rather than appended to, so repeated resumes
                        // never duplicate items.
                        jallezoPlayerAdapter.setNewInstance(list);
                        jallezoPlayerAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
    }
}
