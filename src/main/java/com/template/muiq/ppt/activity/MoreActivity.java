/*
 * Lists content in a single RecyclerView, chosen by the "type" intent extra. Type 1 shows
 * templates, 2 shows the "more" entries, and any other value shows one of four material
 * collections. Each setup method sets the layout manager, spacing decoration, adapter, data and
 * click handler. initViews calls exactly one of them before showAds fills the banner containers. A
 * tapped item opens a template screen, a player, or a picker for the tapped material.
 */
package com.template.muiq.ppt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdActivity;
import com.template.muiq.ppt.adapter.Tab1MultiAdapter;
import com.template.muiq.ppt.adapter.Tab2Adapter;
import com.template.muiq.ppt.decoration.GridSpacingDecoration;
import com.template.muiq.ppt.entity.SourceAdapter;
import com.template.muiq.ppt.entity.Tab1Model;
import com.template.muiq.ppt.entity.Tab2Model;
import com.template.muiq.ppt.util.MaterialData;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MoreActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void setupTemplateList() {
        Tab1MultiAdapter adapter = new Tab1MultiAdapter();
        // A single-column grid. The decoration is built with the same span count of 1.
        list.setLayoutManager(new GridLayoutManager(activity, 1));
        list.addItemDecoration(new GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 0)));
        list.setAdapter(adapter);

        adapter.setNewInstance(Tab1Model.getMore());

        adapter.setOnItemClickListener((quickAdapter, view, i) -> onTemplateClick(adapter, quickAdapter, view, i));
    }

    private void setupMoreList() {
        Tab2Adapter adapter = new Tab2Adapter();
        // Same single-column grid and spacing as the template list, with a different adapter and
        // data.
        list.setLayoutManager(new GridLayoutManager(activity, 1));
        list.addItemDecoration(new GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 0)));
        list.setAdapter(adapter);

        adapter.setNewInstance(Tab2Model.getMore());

        adapter.setOnItemClickListener((quickAdapter, view, i) -> onTab2ItemClick(adapter, quickAdapter, view, i));
    }

    private void setupSourceList(int type) {
        SourceAdapter adapter = new SourceAdapter();

        // Three columns here, and the decoration gets the matching count of 3 with larger spacing
        // values.
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(activity, 20), QMUIDisplayHelper.dp2px(activity, 17)));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, view, i) -> onSourceItemClick(adapter, quickAdapter, view, i));
        // Types 3 to 6 choose the title and data. Any other value reaching here leaves the title
        // as laid out and the adapter empty. Example: type 7 → an empty three-column list.
        switch (type) {
            case 3:
                tv_title.setText("图标素材");
                adapter.setNewInstance(MaterialData.getIconMaterials());
                break;
            case 4:
                tv_title.setText("图片素材");
                adapter.setNewInstance(MaterialData.getImageMaterials());
                break;
            case 5:
                tv_title.setText("文字素材");
                adapter.setNewInstance(MaterialData.getTextMaterials());
                break;
            case 6:
                tv_title.setText("其他素材");
                adapter.setNewInstance(MaterialData.getOtherMaterials());
                break;
        }
    }

    private void onTemplateClick(Tab1MultiAdapter adapter, BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {
        // The tapped item is read from the typed adapter by position, and its title and id go to
        // TemplateActivity.start.
        Tab1Model templateModel = adapter.getItem(i);
        TemplateActivity.start(activity, templateModel.title, templateModel.id);
    }

    private void onTab2ItemClick(Tab2Adapter adapter, BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {
        Tab2Model model = adapter.getItem(i);
        // The tapped entry's title and path are handed to the player screen.
        SimplePlayer.Companion.startPlayer(activity, model.title, model.path);
    }

    private void onSourceItemClick(SourceAdapter adapter, BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {
        f.a.a.a picker = f.a.a.a.l();
        picker.F(activity);
        picker.G(adapter.getItem(i));
        picker.H(true);
        picker.I(true);
        picker.J();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 1, which shows the template list.
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                tv_title.setText("模板大全");
                setupTemplateList();
                break;
            case 2:
                tv_title.setText("更多");
                setupMoreList();
                break;
            default:
                setupSourceList(type);
        }

        // showAds runs after the list is set up and receives both banner containers. The second is
        // looked up by id because it has no bound field.
        showAds(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Bound by the view binding to the back view, and closes the screen.
     */
    @OnClick
    public void onClick() {
        finish();
    }
}
