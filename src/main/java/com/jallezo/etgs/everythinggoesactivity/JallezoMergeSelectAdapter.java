/*
 * Binds each grid cell of the merge picker: a duration label, a thumbnail loaded by Glide from the
 * bean's file path, and a select icon whose selected state mirrors the bean's flag. formatDateTime
 * turns whole seconds into the label text.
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

public class JallezoMergeSelectAdapter extends BaseQuickAdapter<JallezoMergeVideoBean, BaseViewHolder> {
    public JallezoMergeSelectAdapter() {
        super(R.layout.jallezo_merge_select_cell);
    }


    // Formats a duration in seconds as mm:ss, with hh: in front for durations over an hour
    private String formatDateTime(int time) {
        int s = time % 60;
        // Example: 125 gives m=2, s=5, shown as "02:05". With 3725, h=1 and i=125, shown as
        // "01:02:05".
        int m = time / 60;
        int i = time % 3600;
        int h = 0;
        if (time > 3600) {
            h = time / 3600;
            m = 0;
            s = i;
            if (i != 0) {
                if (i >= 60) {
                    m = i / 60;
                    s = i % 60;
                }
            } else {
                s = 0;
            }

        }
        return (h == 0 ? "" : (h < 10 ? "0" + h : h) + ":") + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, JallezoMergeVideoBean jallezoMergeVideoBean) {

        // The duration is in milliseconds, so dividing by 1000 truncates to whole seconds. For
        // example, 125900 gives 125, which shows as "02:05".
        baseViewHolder.setText(R.id.everythinggoesd, formatDateTime((int) (jallezoMergeVideoBean.getDuration() / 1000)));

        ImageView imageView = baseViewHolder.getView(R.id.everythinggoesimage);
        // Glide gets the application context, so the load's lifecycle follows the application and
        // not the hosting screen.
        Glide.with(getContext().getApplicationContext()).load(Uri.fromFile(new File(jallezoMergeVideoBean.getData()))).into(imageView);

        ImageView selected = baseViewHolder.getView(R.id.everythinggoesi);
        // setSelected lets the icon's drawable show the picked or unpicked state on every rebind,
        // including recycled cells.
        selected.setSelected(jallezoMergeVideoBean.getSelect());
    }

}
