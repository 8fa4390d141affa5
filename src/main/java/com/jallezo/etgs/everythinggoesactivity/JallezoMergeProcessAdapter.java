/*
 * Shows a thumbnail for each clip in the list it is given. The merge screen binds it to its picked
 * list, so the strip follows the pick order.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.caomeigzx.nam.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class JallezoMergeProcessAdapter extends BaseQuickAdapter<JallezoMergeVideoBean, BaseViewHolder> {
    public JallezoMergeProcessAdapter() {
        super(R.layout.jallezo_merge_process_cell);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, JallezoMergeVideoBean jallezoMergeVideoBean) {

        ImageView imageView = baseViewHolder.getView(R.id.everythinggoesimage);

        // Glide gets the application context, so the load is tied to the application and not to
        // the hosting activity. The image comes from a file Uri built from the bean's path.
        Glide.with(getContext().getApplicationContext()).load(Uri.fromFile(new File(jallezoMergeVideoBean.getData()))).into(imageView);


    }
}
