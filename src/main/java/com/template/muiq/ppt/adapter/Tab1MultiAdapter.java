/*
 * Renders Tab1Model rows in two layouts, picked by item type 1 or 2 as registered in the
 * constructor. Both layouts are filled the same way: a tinted background, icon, title, description
 * and arrow.
 */
package com.template.muiq.ppt.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.entity.Tab1Model;

public class Tab1MultiAdapter extends BaseMultiItemQuickAdapter<Tab1Model, BaseViewHolder> {
   public Tab1MultiAdapter() {
      addItemType(1, R.layout.item_tab1_one);
      addItemType(2, R.layout.item_tab1_two);
   }

   @Override
   protected void convert(BaseViewHolder helper, Tab1Model item) {
      // item.color must be a string that Color.parseColor accepts, such as #RRGGBB, or binding
      // throws IllegalArgumentException.
      helper.setBackgroundColor(R.id.qiv_bg, Color.parseColor(item.color));
      helper.setImageResource(R.id.img, item.icon);
      helper.setText(R.id.tv_title, item.title);
      helper.setText(R.id.tv_describe, item.describe);
      helper.setImageResource(R.id.iv_arrow, item.arrow);
   }
}
