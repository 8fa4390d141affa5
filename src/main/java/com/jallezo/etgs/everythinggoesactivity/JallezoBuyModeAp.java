package com.jallezo.etgs.everythinggoesactivity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caomeigzx.nam.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallezo.etgs.everythinggoesrequest.JallezoPayModel;

/**
 * Binds one pay-mode row: its icon and name. The row at selectIndex shows as selected.
 */
public class JallezoBuyModeAp extends BaseQuickAdapter<JallezoPayModel, BaseViewHolder> {
    private int selectIndex = 0;

    public JallezoBuyModeAp() {
        super(R.layout.jallezo_hui_item_mode);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, JallezoPayModel jallezoPayModel) {
        baseViewHolder.setText(R.id.everythinggoest, jallezoPayModel.getEverythinggoest());
        ImageView everythinggoesic = baseViewHolder.getView(R.id.everythinggoesi);
        Glide.with(getContext())
                .load(jallezoPayModel.getEverythinggoesi())
                .into(everythinggoesic);
        baseViewHolder.itemView.setSelected(baseViewHolder.getLayoutPosition() == selectIndex);
    }
}
