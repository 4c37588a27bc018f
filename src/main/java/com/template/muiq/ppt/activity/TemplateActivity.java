/*
 * Shows a two-column grid of items fetched from a remote list endpoint, filtered by the title and
 * number passed in the launching Intent. start() packs the "title" and "id" extras, and initViews
 * reads them back and sets the header text. initViews then calls setupList, which builds the grid,
 * makes the request in loadData and fills the adapter in onDataLoaded. Tapping an item opens
 * ModelPreviewActivity with that item's id and title, and the back view finishes the activity. Two
 * banner containers are passed to showAds after the list is set up.
 */
package com.template.muiq.ppt.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.h_2;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdActivity;
import com.template.muiq.ppt.adapter.HomeAdapter;
import com.template.muiq.ppt.decoration.GridSpacingDecoration;
import com.template.muiq.ppt.entity.model.DataModel;
import com.template.muiq.ppt.entity.model.Main2ItemModel;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import l.f.i.r;

public class TemplateActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private HomeAdapter adapter;


    private void setupList(String name,int id){
        // The adapter starts with no data and is filled only when the request returns, so the grid
        // is empty until then.
        adapter =new HomeAdapter(null);

        GridLayoutManager layoutManager = new GridLayoutManager(activity,2);
        list.setLayoutManager(layoutManager);
        // The decoration is told about the same 2 columns as the layout manager; the 12 dp and 9
        // dp spacings are converted to pixels with the screen density.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(activity,12),QMUIDisplayHelper.dp2px(activity,9)));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClicked(baseAdapter,view, position));

        loadData(name,id);
    }

    private void onItemClicked(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        DataModel dataModel = adapter.getItem(position);
        // The numeric id becomes a String by concatenation, so an id of 42 is passed as "42".
        ModelPreviewActivity.Launcher.start(context,dataModel.getId()+"", dataModel.getTitle());
    }

    private void onDataLoaded(Main2ItemModel model) throws Throwable {
        // setNewInstance replaces the adapter's whole list, so each response shows only its own
        // items rather than adding to earlier ones.
        adapter.setNewInstance(model.getData());
    }

    private void loadData(String name,int id) {
        // The chain pairs the title with the key "search" and the id with "startGold", and its
        // final callback passes each Main2ItemModel to onDataLoaded.
        r.m("https://api.mycat.sousui.cn/v1/goods/lists?bannerItemId=&categoryId=1&categoryItemId=%@&endGold=&goodsColor=&num=20&order=recommendTime&page=1")
                .u("search",name)
                .u("startGold",id)
                .b(Main2ItemModel.class)
                .to(h_2.c(this))
                .a(model -> onDataLoaded(model));
    }


    /**
     * No view id is given here; the generated binding attaches this method to the R.id.back view.
     */
    @OnClick
    public void onClick() {
        finish();
    }

    public static void start(Context context,String title,int id) {
        Intent starter = new Intent(context, TemplateActivity.class);
        // These extra keys must match the ones initViews reads, or the title and id arrive as null
        // and the default.
        starter.putExtra("id", id);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    protected void initViews() {
        String title=getIntent().getStringExtra("title");
        tv_title.setText(title);
        // When no "id" extra was supplied, 1 is used.
        int id=getIntent().getIntExtra("id", 1);
        setupList(title,id);

        showAds(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }
}
