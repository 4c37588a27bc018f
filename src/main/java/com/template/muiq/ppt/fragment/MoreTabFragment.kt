/*
 * Opens MoreActivity for whichever of four image buttons was tapped, but only after the ad flow in
 * AdFragment reports completion. Each click handler records the tapped view in clickedView and
 * calls checkAdAndProceed. The launch happens in onAdFinished, which matches the stored view
 * against each button and passes "type" 3 to 6.
 */
package com.template.muiq.ppt.fragment

import android.view.View
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.template.muiq.ppt.R
import com.template.muiq.ppt.activity.MoreActivity
import com.template.muiq.ppt.ad.AdFragment
import org.jetbrains.anko.support.v4.startActivity

class MoreTabFragment : AdFragment() {

    override fun getLayoutId() = R.layout.fragment_tab3

    // Last clicked entry, handled in onAdFinished
    private var clickedView: View? = null

    override fun onFirstShow() {
        super.onFirstShow()
        requireView().findViewById<QMUIAlphaImageButton>(R.id.moreType3Button).setOnClickListener {
            // Stored before checkAdAndProceed so that onAdFinished knows which button started the
            // ad flow.
            clickedView = it
            checkAdAndProceed()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.moreType4Button).setOnClickListener {
            clickedView = it
            checkAdAndProceed()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.moreType5Button).setOnClickListener {
            clickedView = it
            checkAdAndProceed()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.moreType6Button).setOnClickListener {
            clickedView = it
            checkAdAndProceed()
        }
    }

    override fun onAdFinished() {
        super.onAdFinished()
        // Posted to the button's message queue, so the comparison and launch run later on the main
        // thread, not inside the ad callback itself.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.moreType3Button).post {
            // Compares the stored view with each button looked up again. For example, tapping
            // moreType5Button launches MoreActivity with type 5. A view that matches no branch
            // launches nothing.
            when (clickedView) {
                view?.findViewById<QMUIAlphaImageButton>(R.id.moreType3Button) -> {
                    startActivity<MoreActivity>("type" to 3)
                }
                view?.findViewById<QMUIAlphaImageButton>(R.id.moreType4Button) -> {
                    startActivity<MoreActivity>("type" to 4)
                }
                view?.findViewById<QMUIAlphaImageButton>(R.id.moreType5Button) -> {
                    startActivity<MoreActivity>("type" to 5)
                }
                view?.findViewById<QMUIAlphaImageButton>(R.id.moreType6Button) -> {
                    startActivity<MoreActivity>("type" to 6)
                }
            }
        }
    }
}
