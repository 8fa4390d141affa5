/*
 * The library builds each row from the layout given in the constructor and calls convert for every
 * row it shows. convert fills a text view from the model's everythinggoest value and loads an
 * image from its everythinggoesi value with Glide.
 */
package com.jallezo.etgs.everythinggoesadapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caomeigzx.nam.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallezo.etgs.everythinggoesrequest.JallezoPlayerModel;

/**
 * Binds one JallezoPlayerModel per row, using the cell layout passed to the superclass.
 */
public class JallezoPlayerAdapter extends BaseQuickAdapter<JallezoPlayerModel, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, JallezoPlayerModel item) {
        holder.setText(R.id.everythinggoest, item.getEverythinggoest());
        ImageView img = holder.getView(R.id.everythinggoesimage);
        // The application context ties the image load to the app's lifetime instead of the
        // screen's.
        Glide.with(getContext().getApplicationContext())
                .load(item.getEverythinggoesi()).into(img);
    }

    public JallezoPlayerAdapter() {
        super(R.layout.jallezo_player_cell);
    }

    @Override
    public void setOnItemChildClick(View view, int viewType) {
        super.setOnItemChildClick(view, viewType);
    }
}
