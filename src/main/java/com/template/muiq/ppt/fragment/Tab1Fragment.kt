/*
 * Builds the home tab: a one-column list of template entries, a three-column grid of keys, and two
 * "more" links. No click navigates directly; each one stores its choice in tab1Model, keyModel or
 * selectedView and calls checkAdAndProceed from AdFragment. onAdFinished later acts on whatever is
 * stored. Setup happens in onFirstShow through requireView, so it needs the fragment's view to
 * exist.
 */
package com.template.muiq.ppt.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.template.muiq.ppt.R
import com.template.muiq.ppt.activity.ArticleDetailActivity
import com.template.muiq.ppt.activity.MoreActivity
import com.template.muiq.ppt.activity.TemplateActivity
import com.template.muiq.ppt.adapter.KeyAdapter
import com.template.muiq.ppt.adapter.Tab1MultiAdapter
import com.template.muiq.ppt.ad.AdFragment
import com.template.muiq.ppt.decoration.GridSpacingDecoration
import com.template.muiq.ppt.entity.KeyModel
import com.template.muiq.ppt.entity.Tab1Model
import com.template.muiq.ppt.view.KeyDialog
import org.jetbrains.anko.internals.AnkoInternals

class Tab1Fragment : AdFragment() {

    private var tab1Model: Tab1Model? = null
    private var keyModel: KeyModel? = null
    /**
     * Holds the clicked "more" text view; onAdFinished tells the two links apart by comparing it
     * with each view found by id.
     */
    private var selectedView: View? = null

    private fun initKeyList() {
        val keyAdapter = KeyAdapter()

        requireView().findViewById<RecyclerView>(R.id.key_list).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.key_list).addItemDecoration(
            GridSpacingDecoration(
                3, QMUIDisplayHelper.dp2px(context, 12),
                QMUIDisplayHelper.dp2px(context, 16)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.key_list).adapter = keyAdapter

        // Only records the key; the dialog opens after the ad step.
        keyAdapter.setOnItemClickListener { adapter, view, position ->
            keyModel = keyAdapter.getItem(position)
            checkAdAndProceed()
        }

        keyAdapter.setNewInstance(KeyModel.getKeys())
    }

    private fun initHomeList() {
        val homeAdapter = Tab1MultiAdapter()

        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(context, 1)
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
            GridSpacingDecoration(
                1,
                QMUIDisplayHelper.dp2px(context, 14),
                QMUIDisplayHelper.dp2px(context, 0)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.list).adapter = homeAdapter

        homeAdapter.setOnItemClickListener { adapter, view, position ->
            tab1Model = homeAdapter.getItem(position)
            checkAdAndProceed()
        }

        homeAdapter.setNewInstance(Tab1Model.getHome())
    }

    override fun onFirstShow() {
        super.onFirstShow()
        initHomeList()
        initKeyList()
        requireView().findViewById<QMUIAlphaTextView>(R.id.tv_template_more).setOnClickListener {
            selectedView = it
            checkAdAndProceed()
        }

        requireView().findViewById<QMUIAlphaTextView>(R.id.tv_article_more).setOnClickListener {
            selectedView = it
            checkAdAndProceed()
        }
    }

    override fun onAdFinished() {
        super.onAdFinished()
        // post puts the navigation on the view's message queue, so it runs on the main thread
        // after this callback returns.
        requireView().findViewById<TextView>(R.id.tv_title).post(Runnable {

            // The first non-null selection wins, in the order template, key, "more" link: if
            // tab1Model and keyModel were both set, only TemplateActivity opens.
            if (tab1Model != null) {
                TemplateActivity.start(context, tab1Model?.title, tab1Model!!.id)
            } else if (keyModel != null) {

                KeyDialog(context).run {
                    // The one-argument show gets the key as "title:describe", and then the
                    // no-argument show is called.
                    show("${keyModel?.title}:${keyModel?.describe}")
                    show()
                }
            } else if (selectedView != null) {
                if (selectedView == view?.findViewById<QMUIAlphaTextView>(R.id.tv_template_more)) {
                    // The template link opens MoreActivity with extra type 1; the article link
                    // opens ArticleDetailActivity with the fixed name passed below.
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        MoreActivity::class.java, arrayOf("type" to 1)
                    )
                } else if (selectedView == view?.findViewById<QMUIAlphaTextView>(R.id.tv_article_more)) {
                    ArticleDetailActivity.start(context, "1.txt")
                }
            }
            // Every selection is cleared after each run, so a stale choice can't win the next ad
            // callback.
            tab1Model = null
            keyModel = null
            selectedView = null
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_tab1
    }
}
