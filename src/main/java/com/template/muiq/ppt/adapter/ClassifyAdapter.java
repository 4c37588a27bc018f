/*
 * Binds each classification entry of the model list to an item_main2 cell, loading the cover image
 * of that entry's goods into the rounded image view with Glide.
 */
package com.template.muiq.ppt.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.entity.model.ModelListModel;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<ModelListModel.ThisDataModel.ClassifysModel, BaseViewHolder> {
    public ClassifyAdapter(List<ModelListModel.ThisDataModel.ClassifysModel> classifys) {
        super(R.layout.item_main2, classifys);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelListModel.ThisDataModel.ClassifysModel item) {
        QMUIRadiusImageView2 aiv2Image = helper.getView(R.id.aiv2_item);
        // The URL is read through goods and then cover, so every entry needs both to be present
        // when it is bound.
        Glide.with(getContext()).load(item.getGoods().getCover().getImgUrl()).into(aiv2Image);
    }
}
