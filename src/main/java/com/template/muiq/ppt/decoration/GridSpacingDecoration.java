/*
 * Grid item decoration that splits one horizontal gap across the columns and adds a top gap to
 * every row after the first.
 */
package com.template.muiq.ppt.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int columnIndex = position % spanCount;
        // Example with spanCount 3 and spacing 30: the columns get left/right offsets of 0/20,
        // 10/10 and 20/0, so each pair of neighbours sums to 30; a spanCount of 0 throws
        // ArithmeticException at the modulo.
        outRect.left = columnIndex * spacing / spanCount;
        outRect.right = spacing - (columnIndex + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }

}
