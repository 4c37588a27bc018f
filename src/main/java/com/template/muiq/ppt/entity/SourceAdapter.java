/*
 * RecyclerView adapter that shows a list of image URL strings, one item_source row per URL.
 */
package com.template.muiq.ppt.entity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.template.muiq.ppt.R;

public class SourceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SourceAdapter() {
        super(R.layout.item_source);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {
        // Runs for each bound row. Glide loads the URL into the row's img view and shows the
        // launcher icon until the image arrives.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));
    }
}
