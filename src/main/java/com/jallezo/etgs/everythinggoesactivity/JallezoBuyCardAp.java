package com.jallezo.etgs.everythinggoesactivity;

import com.caomeigzx.nam.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallezo.etgs.everythinggoesrequest.JallezoCardModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Binds one card row: each of the three getters fills the view id with the same letter in
 * jallezo_hui_item_card.
 */
public class JallezoBuyCardAp extends BaseQuickAdapter<JallezoCardModel, BaseViewHolder> {
    public JallezoBuyCardAp() {
        super(R.layout.jallezo_hui_item_card);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, JallezoCardModel jallezoCardDto) {
        baseViewHolder.setText(R.id.everythinggoest, jallezoCardDto.getEverythinggoest());
        baseViewHolder.setText(R.id.everythinggoesp, jallezoCardDto.getEverythinggoesp());
        baseViewHolder.setText(R.id.everythinggoesc, jallezoCardDto.getEverythinggoesc());
    }
}
