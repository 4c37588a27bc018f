/*
 * Shows one thumbnail per folder path, loading the file named 0000.jpg inside that folder into the
 * rounded image view.
 */
package com.template.muiq.ppt.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.template.muiq.ppt.R;

import java.util.List;

public class ImageFolderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ImageFolderAdapter(List<String> folderPaths) {
        super(R.layout.item_main3, folderPaths);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        QMUIRadiusImageView2 aiv2Image = helper.getView(R.id.aiv2_item);
        System.out.println("item=" + item);
        // Each item is used as a directory path, and the file name is appended after a slash.
        Glide.with(getContext()).load(item + "/0000.jpg").into(aiv2Image);
    }
}
