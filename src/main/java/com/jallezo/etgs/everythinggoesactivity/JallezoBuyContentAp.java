/*
 * Shows each item name as an image that Glide loads from JallezoBaseApplication.everythinggoespath
 * followed by the name and ".png". The prefix must already be set when rows bind, which
 * JallezoBuyActivity does before handing over the list.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caomeigzx.nam.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class JallezoBuyContentAp extends BaseQuickAdapter<String, BaseViewHolder> {
    public JallezoBuyContentAp() {
        super(R.layout.jallezo_hui_item_title);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String title) {
        // For example, a prefix "p/" and a title "a" give "p/a.png".
        String everythinggoesurl=JallezoBaseApplication.everythinggoespath+title+".png";
        ImageView everythinggoesic = baseViewHolder.getView(R.id.everythinggoesi);
        Glide.with(getContext())
                .load(everythinggoesurl)
                .into(everythinggoesic);
    }
}
