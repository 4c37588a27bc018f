/*
 * Shows the templates of one banner item in a two-column grid, fetched over HTTP with RxJava.
 * initViews reads the "title" and "id" extras, sets up the adapter and calls loadModels. The
 * success consumer replaces the adapter data and switches the empty view to match. The error
 * consumer shows a failure view whose button calls loadModels again with the same id. Tapping a
 * cell opens ModelPreviewActivity for that template's goods.
 */
package com.template.muiq.ppt.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.rxjava.rxlife.h_2
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.template.muiq.ppt.R
import com.template.muiq.ppt.adapter.ClassifyAdapter
import com.template.muiq.ppt.ad.AdActivity
import com.template.muiq.ppt.entity.model.ModelListModel
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.android.synthetic.main.activity_model_list.*
import l.f.i.r

class ModelListActivity : AdActivity() {

    private lateinit var adapter: ClassifyAdapter

    private fun loadModels(bannerItemId: String) {
        r.m("https://api.templates.example/v1/banner/goods/lists?key=YOUR_API_KEY")
            .u("bannerItemId", bannerItemId)
            .b(ModelListModel::class.java)
            .to(h_2.c(this))
            .b(Consumer<ModelListModel> { model ->
                adapter.setNewInstance(model.data.classifys)

                // A null classifys list and an empty one both take the else branch, because null
                // == true is false.
                if (model.data.classifys?.isNotEmpty() == true) {
                    empty_view_list.hide()
                } else {
                    empty_view_list.show("暂无数据！", null)
                }

            }, Consumer<Throwable> {
                // The retry listener captures bannerItemId, so every retry asks for the same item.
                empty_view_list.show(false,
                    "加载失败！",
                    null,
                    "重新加载",
                    View.OnClickListener {
                        loadModels(bannerItemId)
                    })
            })
    }

    override fun initViews() {
        top_bar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // Both a missing extra (null) and "" fall back to the default title.
        var title = intent.getStringExtra("title")
        if (title.isNullOrEmpty()) {
            title = "经典模板"
        }
        top_bar.setTitle(title)

        adapter = ClassifyAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)
            // The goods id is turned into a string for the preview call.
            ModelPreviewActivity.start(
                this@ModelListActivity,
                model.goods.id.toString(),
                model.goods.title
            )
        }

        recycler_model_list.layoutManager = GridLayoutManager(this, 2)
        recycler_model_list.adapter = adapter

        // With no "id" extra the default 36 is used, so the request carries bannerItemId "36". The
        // int is converted because loadModels takes a string.
        val bannerItemId = intent.getIntExtra("id", 36).toString()
        loadModels(bannerItemId)

        val header = ClassicsHeader(this)
        header.setSpinnerStyle(SpinnerStyle.Scale)
        refreshLayout.setRefreshHeader(header)
        refreshLayout.setPrimaryColorsId(R.color.transparent , R.color.black);
        // Pull to refresh only ends the refresh animation
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                refreshLayout.finishRefresh()
            }
        })

        showAds(ad_container, ad_container_test)

    }

    override fun getLayoutId(): Int = R.layout.activity_model_list

}
