/*
 * Binds each video record to one list row: its name, a formatted length, a thumbnail that Glide
 * loads from the record's file path, and a favourite icon whose selected state follows the item's
 * select flag.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.caomeigzx.nam.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallezo.etgs.everythinggoesrequest.JallezoVideoBean;
import com.jallezo.etgs.everythinggoesutils.JallezoUtils;

import java.io.File;

public class JallezoVideoManagerAdapter extends BaseQuickAdapter<JallezoVideoBean, BaseViewHolder> {

    public JallezoVideoManagerAdapter(){
        super(R.layout.jallezo_item_manager);
    }

    @Override
    public void convert(BaseViewHolder holder, JallezoVideoBean item) {
        // Duration is in milliseconds, and integer division gives whole seconds, so 65500 becomes
        // 65 before formatting.
        int sec = (int) (item.getDuration() / 1000);
        String time = JallezoUtils.formatDateTime(sec);
        holder.setText(R.id.everythinggoesname,item.getName());
        holder.setText(R.id.everythinggoesdur,time);
        ImageView imageView = holder.getView(R.id.everythinggoesimage);
        Glide.with(getContext().getApplicationContext()).load(Uri.fromFile(new File(item.getData()))).into(imageView);
        ImageView fav = holder.getView(R.id.everythinggoesfav);
        // The selected state is set on every bind, true or false, so a recycled row never keeps
        // the previous item's state.
        fav.setSelected(item.getSelect());
    }
}
