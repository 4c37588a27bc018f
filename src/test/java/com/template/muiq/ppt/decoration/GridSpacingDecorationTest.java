/*
 * Checks the offsets GridSpacingDecoration writes for each cell of a three-column grid. It lays
 * out a real six-item RecyclerView under Robolectric and asks the decoration about each child. The
 * decoration is never attached to the list, so only getItemOffsets fills the Rects.
 */
package com.template.muiq.ppt.decoration;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {
    /** Three columns, spacing 30: columns get 0/20, 10/10, 20/0; only rows after the first get the top gap. */
    @Test
    public void offsetsByColumnAndRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(activity)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // The measure and layout pass is what creates the view holders. Without it,
        // findViewHolderForAdapterPosition returns null and the loop throws before any assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        GridSpacingDecoration decoration = new GridSpacingDecoration(3, 15, 30);
        // Rows are {left, right, top} for positions 0 to 5. The sides follow left = c*30/3 and
        // right = 30-(c+1)*30/3 for column c, so neighbouring cells add up to 30 (20 + 10 between
        // columns 0 and 1). Top is 15 only from the second row on.
        int[][] expected = {{0, 20, 0}, {10, 10, 0}, {20, 0, 0}, {0, 20, 15}, {10, 10, 15}, {20, 0, 15}};
        for (int i = 0; i < 6; i++) {
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, list.findViewHolderForAdapterPosition(i).itemView, list, new RecyclerView.State());
            assertEquals(expected[i][0], rect.left);
            assertEquals(expected[i][1], rect.right);
            assertEquals(expected[i][2], rect.top);
        }
    }
}
