/*
 * Binds home-page entries to item_home cells: Glide loads the cover image URL into the img view,
 * and the title goes into the name text.
 */
package com.template.muiq.ppt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.entity.model.DataModel;

import java.util.List;

/**
 * 主页列表适配器
 */

public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

   public HomeAdapter(List<DataModel> templates) {
      super(R.layout.item_home, templates);
   }

   @Override
   protected void convert(BaseViewHolder helper, DataModel item) {
      Glide.with(getContext())
              .load(item.getCover().getImgUrl())
              .placeholder(R.mipmap.default_icon)
              .into((ImageView) helper.findView(R.id.img));
      helper.setText(R.id.name, item.getTitle());
   }
}
