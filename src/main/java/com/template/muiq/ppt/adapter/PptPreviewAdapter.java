/*
 * Shows one image per path string in the list, loading each into iv_item with Glide, with no
 * placeholder or resizing of its own.
 */
package com.template.muiq.ppt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.template.muiq.ppt.R;

import java.util.List;

public class PptPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PptPreviewAdapter(List<String> pagePaths) {
        super(R.layout.item_ppt_preview, pagePaths);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.iv_item);
        Glide.with(getContext()).load(item).into(imageView);
    }
}
