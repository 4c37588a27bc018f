/*
 * Lists collected models as text-only cells, writing each entry's model title into tv_item, with
 * no image or selection state.
 */
package com.template.muiq.ppt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.entity.CollectionModel;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionModel, BaseViewHolder> {
   public CollectionAdapter(List<CollectionModel> collections) {
      super(R.layout.item_collection, collections);
   }

   @Override
   protected void convert(BaseViewHolder helper, CollectionModel item) {
      helper.setText(R.id.tv_item, item.getModelTitle());
   }
}
