/*
 * Shows KeyModel entries as title-only cells in item_key; it is built with no list, so it stays
 * empty until data is given to the base adapter.
 */
package com.template.muiq.ppt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.entity.KeyModel;

public class KeyAdapter extends BaseQuickAdapter<KeyModel, BaseViewHolder> {
    public KeyAdapter() {
        super(R.layout.item_key);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyModel item) {
        helper.setText(R.id.title, item.title);
    }
}
