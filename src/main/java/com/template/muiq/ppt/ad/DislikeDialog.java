/*
 * A custom dislike dialog for an ad that shows the ad's dislike options as one flat list and
 * reports the option the user taps. The constructor flattens the possibly nested filter words
 * taken from DislikeInfo. FilterWordAdapter renders each word as a centred black TextView in the
 * list with id lv_dislike_custom. A tap dismisses the dialog and then hands the word to the
 * listener set through setListener; AdManager uses that listener to clear its banner.
 */
package com.template.muiq.ppt.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.template.muiq.ppt.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Built once in the constructor, contains only leaf options, and is never null because
     * flattenFilterWords always returns a list.
     */
    final List<FilterWord> filterWords; // 平铺下筛选项
    final DislikeInfo dislikeInfo;
    final PersonalizationPrompt personalizationPrompt; // 个性化方式
    private FilterSelectedListener listener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // dislikeInfo is dereferenced here, so it must not be null; AdManager checks it before
        // creating the dialog.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Any entry with second-level options is replaced by its own flattened options, depth first.
     * For example, [A, B{B1, B2}, C] becomes [A, B1, B2, C], and a null input gives an empty list.
     */
    private List<FilterWord> flattenFilterWords(final List<FilterWord> hierarchicalFilterWords) {
        final List<FilterWord> flatFilterWords = new ArrayList<>();
        if (hierarchicalFilterWords != null) {
            for (final FilterWord ft : hierarchicalFilterWords) {
                if (ft.hasSecondOptions()) {
                    flatFilterWords.addAll(flattenFilterWords(ft.getOptions()));
                } else {
                    flatFilterWords.add(ft);
                }
            }
        }
        return flatFilterWords;
    }

    public interface ShowCallback {
    }

    public interface FilterSelectedListener {
        void onFilterSelected(FilterWord filterWord);
    }

    public void setListener(FilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setShowCallback(ShowCallback callback) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is found in the login_dialog_dislike layout returned by getLayoutId.
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        // 设置dislike选项的样式
        listView.setAdapter(new FilterWordAdapter());
        // 监听dislike选项的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss();
                if (listener != null) {
                    FilterWord filterWord = null;
                    // If the lookup or cast throws, the listener still runs but receives null.
                    try {
                        filterWord = (FilterWord)parent.getAdapter().getItem(position);
                    } catch (Throwable e) {

                    }
                    listener.onFilterSelected(filterWord);
                }
            }
        });

    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_dislike;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Declares the same list id that onCreate looks up.
        return new int[]{R.id.lv_dislike_custom};
    }

    // 筛选项数据适配器
     class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 when there are no options, so the list renders no rows.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FilterWord fw = (FilterWord) this.getItem(position);
            final TextView textView = new TextView(getContext());
            // A new TextView is made for each row, padded by 40 pixels on every side.
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(fw.getName());
            return textView;
        }
    }
}
