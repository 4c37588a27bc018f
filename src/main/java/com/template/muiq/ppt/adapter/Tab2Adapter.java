/*
 * Renders Tab2Model rows in three layouts keyed by item types 1 to 3. Every layout is bound by the
 * same code, which writes to the img, tv_title, tv_name and duration views.
 */
package com.template.muiq.ppt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.entity.Tab2Model;

public class Tab2Adapter extends BaseMultiItemQuickAdapter<Tab2Model, BaseViewHolder> {
   public Tab2Adapter() {
      addItemType(1, R.layout.item_tab2_one);
      addItemType(2, R.layout.item_tab2_two);
      addItemType(3, R.layout.item_tab2_three);
   }

   @Override
   protected void convert(BaseViewHolder helper, Tab2Model item) {
      Glide.with(getContext())
         .load(item.img)
         .placeholder(R.mipmap.ic_launcher)
         .into((ImageView) helper.findView(R.id.img));
      helper.setText(R.id.tv_title, item.title);
      helper.setText(R.id.tv_name, item.name);
      helper.setText(R.id.duration, item.duration);
   }
}
