/*
 * Shows media items as square grid cells, each with a radio button, and at most one is checked.
 * convert sizes each cell, loads the item path with Glide, and checks the button when the item's
 * position equals selectedPosition. setSelectedPosition changes that shared index and redraws only
 * the old and new rows. getSelectedItem reads the index back and returns null while it is -1.
 */
package com.template.muiq.ppt.adapter;

import android.view.ViewGroup;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.entity.MediaModel;

import java.util.List;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class AlbumAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    private int itemSize = 0;

    private int selectedPosition = -1;  //被选中item的position

    public AlbumAdapter(List<MediaModel> images) {
        super(R.layout.item_album, images);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        if (itemSize == 0) {
            // Computed on the first bind and reused after that: a 1080-pixel-wide screen gives
            // 270, so four square cells span the width.
            this.itemSize = QMUIDisplayHelper.getScreenWidth(getContext()) / 4;
        }
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.height = layoutParams.width = this.itemSize;
        helper.itemView.setLayoutParams(layoutParams);

        QMUIRadiusImageView2 aiv2Image = helper.getView(R.id.aiv2_item);
        Glide.with(getContext()).load(item.getPath()).into(aiv2Image);

        int itemPosition = getItemPosition(item);
        RadioButton rbCheck = helper.getView(R.id.rb_item);
        rbCheck.setChecked(selectedPosition == itemPosition);
    }

    public MediaModel getSelectedItem() {
        if (selectedPosition != -1) {
            return this.getItem(selectedPosition);
        }
        return null;
    }

    /**
     * 设置 item 被选中的 position, 刷新相关 item
     */
    public void setSelectedPosition(int position) {
        // Selecting the row that is already selected returns early with no refresh.
        if (position == this.selectedPosition) return;

        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        // -1 means nothing was selected before, so there is no old row to redraw.
        if (oldPosition != -1) notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }
}
