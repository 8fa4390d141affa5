/*
 * Reloads the local video list from JallezoFileHelper.getLocalHostVideoFile on every resume, after
 * each delete and after each permission request made from the empty view. Each reload swaps the
 * adapter's whole list, so nothing is patched item by item. The adapter is a field built with the
 * fragment, but its listeners, layout manager and empty view are wired only in onViewCreated,
 * after onCreateView has inflated the binding. The position-based click handlers read the bean
 * from that same adapter.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ManagerBinding;

import com.caomeigzx.nam.R;
import com.jallezo.etgs.everythinggoesrequest.JallezoVideoBean;
import com.jallezo.etgs.everythinggoesutils.JallezoConst;
import com.jallezo.etgs.everythinggoesutils.JallezoFileHelper;
import com.jallezo.etgs.everythinggoesutils.JallezoQuanxianUtils;

import java.io.File;
import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Shows local video files in a two-column grid. Tapping a cell opens
 * JallezoTransmitActivity with that file's path, and tapping the everythinggoesdel child
 * deletes the file.
 */
public class JallezoManagerFragment extends Fragment implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Set in onCreateView and first read in onViewCreated, which runs after it.
     */
    ManagerBinding jallezoFrgamentManagerBinding;
    Context mContext;
    JallezoVideoManagerAdapter jallezoVideoManagerAdapter = new JallezoVideoManagerAdapter();

    // The system re-creates the fragment through this one after a restart or restore.
    public JallezoManagerFragment() {
    }

    /**
     * The no-argument constructor leaves mContext null, and the methods here call getContext()
     * instead.
     */
    public JallezoManagerFragment(Context context) {
        mContext = context;
    }

    /**
     * Swaps the adapter's data for a fresh scan and redraws. When the scan is empty, the adapter
     * shows the empty view set in onViewCreated.
     */
    public void getJallezoFiles() {
        ArrayList<JallezoVideoBean> videoList = JallezoFileHelper.getLocalHostVideoFile(getContext());
        jallezoVideoManagerAdapter.setNewInstance(videoList);
        jallezoVideoManagerAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is not attached to a parent here. The fragment attaches the returned
        // root itself.
        jallezoFrgamentManagerBinding = ManagerBinding.inflate(getLayoutInflater());
        return jallezoFrgamentManagerBinding.getRoot();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        JallezoVideoBean videoBean = jallezoVideoManagerAdapter.getItem(position);
        // The adapter reports child clicks only for ids registered through addChildClickViewIds,
        // and only the delete view is registered.
        if (view.getId() == R.id.everythinggoesdel) {
            File file = new File(videoBean.getData());
            // The result of delete is ignored. The grid is rebuilt from a new scan instead of
            // removing the item, so it shows whatever is on disk afterwards.
            file.delete();
            getJallezoFiles();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        JallezoVideoBean videoBean = jallezoVideoManagerAdapter.getItem(position);
        Intent intent = new Intent(getContext(), JallezoTransmitActivity.class);
        // The file path travels under the "everythinggoesu" key, which is the same key the merge
        // screen uses for its player.
        intent.putExtra("everythinggoesu", videoBean.getData());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescanning here keeps the grid in step with files added or removed while the fragment
        // was not in front.
        getJallezoFiles();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        jallezoFrgamentManagerBinding.recyclerView.setLayoutManager(gridLayoutManager);
        jallezoFrgamentManagerBinding.recyclerView.setAdapter(jallezoVideoManagerAdapter);
        jallezoVideoManagerAdapter.setOnItemClickListener(this);
        jallezoVideoManagerAdapter.setOnItemChildClickListener(this);
        // Without this registration, taps on the delete view would count as plain item clicks.
        jallezoVideoManagerAdapter.addChildClickViewIds(R.id.everythinggoesdel);

        // Tapping the empty view asks for storage permission, then reloads the list
        jallezoVideoManagerAdapter.setEmptyView(R.layout.jallezo_view_nopermiss_view);
        // getEmptyLayout returns the container that setEmptyView has just filled, so the listener
        // covers the whole empty area.
        jallezoVideoManagerAdapter.getEmptyLayout().setOnClickListener((view1)->{

            JallezoQuanxianUtils.requestPermission(getActivity(), JallezoConst.perms, new JallezoQuanxianUtils.PermissionBlock() {
                @Override
                public void finishBlock(Boolean granted) {

                    // The list is reloaded whatever granted says. A refusal leaves the scan empty
                    // and the empty view in place.
                    getJallezoFiles();

                }
            });

        });

    }
}
