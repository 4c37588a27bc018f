/*
 * Builds the video tab: a three-column grid plus a "more" link, with three tab buttons that swap
 * the grid's data between Tab2Model's three lists. As in the home tab, a click only records
 * tab2Model or selectedView and calls checkAdAndProceed. onAdFinished then starts SimplePlayer or
 * MoreActivity and clears both fields.
 */
package com.template.muiq.ppt.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.template.muiq.ppt.R
import com.template.muiq.ppt.activity.MoreActivity
import com.template.muiq.ppt.activity.SimplePlayer
import com.template.muiq.ppt.adapter.Tab2Adapter
import com.template.muiq.ppt.ad.AdFragment
import com.template.muiq.ppt.entity.Tab2Model
import org.jetbrains.anko.internals.AnkoInternals

class Tab2Fragment : AdFragment() {

    private var tab2Model: Tab2Model? = null

    /**
     * Kept as a field so the tab buttons can replace its data without rebuilding the list.
     */
    private var tab2Adapter: Tab2Adapter? = null

    private var selectedView: View? = null

    private fun initTab2List() {
        val manager = GridLayoutManager(context, 3)
        manager.setSpanSizeLookup(SpanLookup())

        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = manager
        tab2Adapter = Tab2Adapter()
        requireView().findViewById<RecyclerView>(R.id.list).adapter = tab2Adapter
        tab2Adapter?.setOnItemClickListener { adapter, view, position ->
            tab2Model = tab2Adapter?.getItem(position)
            checkAdAndProceed()
        }
        tab2Adapter?.setNewInstance(Tab2Model.getTab2One())
    }

    override fun onFirstShow() {
        super.onFirstShow()
        initTab2List()

        requireView().findViewById<QMUIAlphaTextView>(R.id.tv_video_more)
            .setOnClickListener {
                selectedView = it
                checkAdAndProceed()
            }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btn_tab_one)
            .setOnClickListener {
                // setNewInstance replaces the whole list, and the span lookup applies to whatever
                // list is loaded, so each tab's first item gets the wide row.
                tab2Adapter?.setNewInstance(Tab2Model.getTab2One())
            }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btn_tab_two)
            .setOnClickListener {
                tab2Adapter?.setNewInstance(Tab2Model.getTab2Two())
            }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btn_tab_three)
            .setOnClickListener {
                tab2Adapter?.setNewInstance(Tab2Model.getTab2Three())
            }

    }

    override fun onAdFinished() {
        super.onAdFinished()
        requireView().findViewById<RecyclerView>(R.id.list).post(Runnable {
            // A video pick takes priority over the "more" link if both are set; the link opens
            // MoreActivity with extra type 2.
            if (tab2Model != null) {

                val title = tab2Model!!.title
                val path = tab2Model!!.path
                SimplePlayer.startPlayer(context, title, path)
            } else if (selectedView != null) {
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    MoreActivity::class.java, arrayOf("type" to 2)
                )
            }
            // Both fields are cleared after each run, so an old choice isn't replayed on the next
            // ad callback.
            tab2Model = null
            selectedView = null
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab2
    }

    // The first item spans the whole row
    class SpanLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Positions index the current list: with 3 columns, position 0 fills row one, positions 1
         * to 3 share row two, and positions 4 to 6 fill row three.
         */
        override fun getSpanSize(position: Int): Int {
            if (position == 0) {
                return 3
            }
            return 1
        }
    }
}
