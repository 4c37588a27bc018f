/*
 * Lists the collected items stored through LitePal and opens each one in ModelPreviewActivity.
 * initViews loads every CollectionModel row once into the adapter, and the table is not queried
 * again while the screen is open. When a preview returns RESULT_OK, the tapped model is taken out
 * of the adapter, and updateEmptyState makes the empty image match the new item count.
 */
package com.template.muiq.ppt.activity

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.template.muiq.ppt.R
import com.template.muiq.ppt.adapter.CollectionAdapter
import com.template.muiq.ppt.ad.AdActivity
import com.template.muiq.ppt.entity.CollectionModel
import com.template.muiq.ppt.util.ActivityResultListener
import kotlinx.android.synthetic.main.activity_collection.*
import org.litepal.LitePal

class CollectionActivity : AdActivity() {

    private lateinit var adapter: CollectionAdapter

    private fun updateEmptyState() {
        // Call after each change to the adapter's contents; a count of zero shows the image and
        // anything above zero hides it.
        iv_empty.setVisibility(if (adapter.itemCount > 0) View.GONE else View.VISIBLE)
    }

    override fun initViews() {
        top_bar.setTitle("我的收藏")

        top_bar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        adapter = CollectionAdapter(LitePal.findAll(CollectionModel::class.java))

        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)
            ModelPreviewActivity.startForResult(
                this@CollectionActivity,
                model.modelId,
                model.modelTitle,
                object : ActivityResultListener {
                    override fun handleResult(result: ActivityResult) {
                        // The preview reports RESULT_OK when the item is no longer collected
                        if (result.resultCode == Activity.RESULT_OK) {
                            // Removes the captured model rather than a position, so the right row
                            // goes even if the list shifted while the preview was open.
                            adapter.remove(model)
                            updateEmptyState()
                        }
                    }
                }
            )
        }

        recycler_collection.layoutManager = LinearLayoutManager(this)
        recycler_collection.adapter = adapter

        // Runs once the adapter is filled, so an empty table shows the image straight away.
        updateEmptyState()
        showAds(ad_container, ad_container_test)

    }

    override fun getLayoutId(): Int = R.layout.activity_collection

}
