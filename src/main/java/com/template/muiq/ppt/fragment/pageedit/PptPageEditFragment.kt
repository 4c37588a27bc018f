/*
 * Base for one editable slide page. Subclasses supply the menu button, the sticker view and the
 * content view that is snapshotted. Edits arrive from several places: the boom menu opens a text
 * editor or asks to confirm deletion; EventBus events change the background, icons or text style;
 * sticker gestures move, zoom or delete stickers. After most changes, notifyPageUpdated posts a
 * PptPageEvent carrying a capture of the content view and the page index from listener. Because of
 * that, listener must be set before onFirstShow's posted capture runs. Title, subtitle and body
 * stickers are created on their first edit and reused afterwards.
 */
package com.template.muiq.ppt.fragment.pageedit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nightonke.boommenu.BoomButtons.BoomButton
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum
import com.nightonke.boommenu.BoomButtons.HamButton
import com.nightonke.boommenu.BoomMenuButton
import com.nightonke.boommenu.ButtonEnum
import com.nightonke.boommenu.Piece.PiecePlaceEnum
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.template.muiq.ppt.R
import com.template.muiq.ppt.activity.PptContentEditActivity
import com.template.muiq.ppt.base.BaseFragment
import com.template.muiq.ppt.entity.evnet.PptPageBgEvent
import com.template.muiq.ppt.entity.evnet.PptPageEvent
import com.template.muiq.ppt.entity.evnet.PptPageIconEvent
import com.template.muiq.ppt.entity.evnet.PptPageTextEvent
import com.template.muiq.ppt.entity.evnet.PptTextEvent
import com.template.muiq.ppt.util.BoomMenuListener
import com.template.muiq.ppt.util.ViewSnapshots
import com.template.muiq.ppt.view.stickers.Sticker
import com.template.muiq.ppt.view.stickers.StickerUtils
import com.template.muiq.ppt.view.stickers.StickerView
import com.template.muiq.ppt.view.stickers.StickerView.OnStickerOperationListener
import com.template.muiq.ppt.view.stickers.TextSticker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class PptPageEditFragment : BaseFragment(), OnStickerOperationListener {

    /**
     * Supplies the index sent in every update and delete event, so the receiver knows which page
     * changed.
     */
    interface PageIndexProvider {
        fun getPageIndex(): Int
    }

    /**
     * Handed in by the page's host before the first snapshot runs; a lateinit read before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: PageIndexProvider

    /**
     * Each stays null until its first edit creates it; later edits change its text in place.
     */
    private var titleSticker: TextSticker? = null
    private var subtitleSticker: TextSticker? = null
    private var textSticker: TextSticker? = null

    /**
     * Locks the sticker view, captures the content view, posts the update event, then unlocks.
     */
    private fun notifyPageUpdated() {
        getStickerView().setLocked(true)
        EventBus.getDefault().post(
            PptPageEvent.update(
                ViewSnapshots.capture(getContentView()),
                listener.getPageIndex()
            )
        )
        getStickerView().setLocked(false)
    }

    /**
     * True only while attached and not being removed. The event handlers also require isVisible,
     * so among registered pages only the one on screen applies a broadcast event.
     */
    private fun isAlive() = isAdded && !isRemoving

    protected abstract fun getBoomMenuButton(): BoomMenuButton
    protected abstract fun getStickerView(): StickerView
    protected abstract fun getContentView(): View

    override fun initViews() {
        registerEventBus()
    }

    override fun onFirstShow() {
        // Queued on the content view so the first capture runs later on the main thread, after
        // pending layout, rather than inside onFirstShow.
        getContentView().post {
            //生成第一次截图
            EventBus.getDefault().post(
                PptPageEvent.update(
                    ViewSnapshots.capture(getContentView()),
                    listener.getPageIndex()
                )
            )
        }
        getStickerView().setOnStickerOperationListener(this)
        initBoomMenu()
    }

    /**
     * Adds four Ham buttons in order. Their positions 0 to 3 are the indices onButtonClicked
     * reports and onClicked dispatches on: title, subtitle, text, delete.
     */
    private fun initBoomMenu() {
        getBoomMenuButton().setButtonEnum(ButtonEnum.Ham)
        getBoomMenuButton().setPiecePlaceEnum(PiecePlaceEnum.HAM_4)
        getBoomMenuButton().setButtonPlaceEnum(ButtonPlaceEnum.HAM_4)
        getBoomMenuButton().H(
            HamButton.Builder().e(R.mipmap.ic_ppt_page_title1)
                .i("标题")
                .m("点击编辑标题")
        )
        getBoomMenuButton().H(
            HamButton.Builder().e(R.mipmap.ic_ppt_page_title2)
                .i("副标题")
                .m("点击编辑副标题")
        )
        getBoomMenuButton().H(
            HamButton.Builder().e(R.mipmap.ic_ppt_page_text)
                .i("文本")
                .m("点击编辑文本")
        )
        getBoomMenuButton().H(
            HamButton.Builder().e(R.mipmap.ic_ppt_page_delete)
                .i("删除")
                .m("点击删除此张幻灯片")
        )
        getBoomMenuButton().setOnBoomListener(object : BoomMenuListener() {

            // -1 means no button has been picked.
            private var index = -1

            // Acts on the index recorded by onButtonClicked. For example, picking the third button
            // sets index 2, which opens the editor with the body sticker's text, or "" when that
            // sticker does not exist yet.
            override fun onClicked() {
                println("mIndex=$index")

                if (index == -1) {
                    return
                }

                when (index) {
                    0 -> openEditActivity("标题", getTitleSticker()?.text ?: "", index)
                    1 -> openEditActivity("副标题", getSubtitleSticker()?.text ?: "", index)
                    2 -> openEditActivity("文本", getTextSticker()?.text ?: "", index)
                    // Deletion needs confirmation. Cancel only dismisses; confirm dismisses and
                    // posts a delete event for this page's index.
                    3 -> QMUIDialog.MessageDialogBuilder(context)
                        .setMessage("确定删除此幻灯片？")
                        .addAction("取消", DismissDialogListener)
                        .addAction(
                            "确定",
                            object : QMUIDialogAction.ActionListener {
                                override fun onClick(dialog: QMUIDialog, index: Int) {
                                    dialog.dismiss()
                                    EventBus.getDefault().post(
                                        PptPageEvent.delete(listener.getPageIndex())
                                    )
                                }
                            }
                        ).show()
                }

                // Reset so a later onClicked with no new button choice does nothing.
                index = -1
            }

            override fun onButtonClicked(buttonIndex: Int, button: BoomButton?) {
                index = buttonIndex
            }
        })
    }

    /**
     * Opens the content editor with a title and the current text. The result callback uses index 0
     * to 2 to choose which sticker to create or update, then re-snapshots the page. The launcher
     * is registered on the activity's registry under a key built from this fragment's hashCode.
     */
    private fun openEditActivity(title: String, content: String, index: Int) {
        val intent = Intent(context, PptContentEditActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("content", content)
        requireActivity().activityResultRegistry.register(
            "pageEdit" + hashCode(), ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    // Only an OK result carrying data is applied.
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.apply {
                            var editedText = getStringExtra("content")
                            // A missing or empty "content" extra leaves the stickers unchanged and
                            // posts no update.
                            if (editedText.isNullOrEmpty()) {
                                return
                            }
                            when (index) {
                                0 -> updateTitle(editedText)
                                1 -> updateSubtitle(editedText)
                                2 -> updateText(editedText)
                            }
                            notifyPageUpdated()
                        }
                    }
                }
            }).launch(intent)
    }

    /**
     * flag 0 is a solid colour bg[0]. flag 1 is a gradient of the colours in bg. flag 2 is a
     * drawable resource id in bg[0]. flag 3 loads bgPic asynchronously. Any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onPptPageBgEvent(event: PptPageBgEvent) {
        if (!isAlive() || !isVisible) {
            return
        }
        when (event.flag) {
            0 -> {
                getContentView().setBackgroundColor(event.bg[0])
                notifyPageUpdated()
            }

            1 -> {
                // The template drawable is picked by colour count. For example, bg = [red, blue]
                // selects bg_ppt_gradient1, and three colours select bg_ppt_gradient2. The event's
                // colours then overwrite the template's colours.
                val bgRes = when (event.bg.size) {
                    2 -> R.drawable.bg_ppt_gradient1
                    else -> R.drawable.bg_ppt_gradient2
                }
                // The cast expects both gradient resources to be GradientDrawable.
                val bg = ContextCompat.getDrawable(context, bgRes) as GradientDrawable
                bg.colors = event.bg
                getContentView().background = bg
                notifyPageUpdated()
            }

            2 -> {
                getContentView().setBackgroundResource(event.bg[0])
                notifyPageUpdated()
            }

            3 -> {
                // Glide.with(this) binds the load to this fragment's lifecycle. The page is
                // snapshotted only when the image arrives, in onResourceReady.
                val request = Glide.with(this).asDrawable()
                request.load(event.bgPic)
                request.into(object : CustomTarget<Drawable>() {
                    // Nothing is done on clear, so the last background stays in place.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        getContentView().background = resource
                        notifyPageUpdated()
                    }
                })
            }
        }
    }

    /**
     * With no pic, the icon sticker is added immediately and the page is snapshotted. Otherwise
     * the picture is added through StickerUtils, and the snapshot waits for its onBack callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onPptPageIconEvent(event: PptPageIconEvent) {
        if (!isAlive() || !isVisible) {
            return
        }
        if (event.pic.isNullOrEmpty()) {
            StickerUtils.addSticker(getStickerView(), event.icon)
            notifyPageUpdated()
        } else {
            StickerUtils.addStickerPic(getStickerView(), event.pic, object : StickerUtils.AddStickerPicBack {
                override fun onBack() {
                    notifyPageUpdated()

                }
            })
        }
    }

    /**
     * Restyles only the currently selected sticker, and only if it is a TextSticker. A null
     * typeface means the event carries a colour; otherwise only the typeface changes. replace
     * redraws the sticker before the snapshot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onPptPageTextEvent(event: PptPageTextEvent) {
        if (!isAlive() || !isVisible) {
            return
        }
        val sticker = getStickerView().currentSticker
        if (sticker is TextSticker) {
            if (event.typeface == null) {
                sticker.setTextColor(event.color)
            } else {
                sticker.setTypeface(event.typeface)
            }
            getStickerView().replace(sticker)
            notifyPageUpdated()
        }
    }

    /**
     * A tap posts a PptTextEvent and does not re-snapshot, because nothing on the page changed.
     */
    override fun onStickerClicked(sticker: Sticker?) {
        EventBus.getDefault().post(PptTextEvent())
    }

    /**
     * Deletion, drag end and zoom end change the page, so each triggers a new snapshot. Double
     * taps and flips do not.
     */
    override fun onStickerDeleted(sticker: Sticker?) {
        notifyPageUpdated()
    }

    override fun onStickerDragFinished(sticker: Sticker?) {
        notifyPageUpdated()
    }

    override fun onStickerDoubleTapped(sticker: Sticker?) {}
    override fun onStickerFlipped(sticker: Sticker?) {}
    override fun onStickerZoomFinished(sticker: Sticker?) {
        notifyPageUpdated()
    }

    /**
     * The first call creates a 9f sticker in #333333. Later calls set the new text, resize it to
     * fit and replace it in the view.
     */
    protected open fun updateSubtitle(content: String) {
        if (subtitleSticker != null) {
            subtitleSticker?.setText(content)
            subtitleSticker?.resizeText()
            getStickerView().replace(subtitleSticker)
        } else {
            subtitleSticker = StickerUtils.addTextSticker(
                getStickerView(),
                content,
                Color.parseColor("#333333"), 9f
            )
        }
    }

    /**
     * Same flow as updateSubtitle, but the body sticker is created at 6f.
     */
    protected open fun updateText(content: String) {
        if (textSticker != null) {
            textSticker?.setText(content)
            textSticker?.resizeText()
            getStickerView().replace(textSticker)
        } else {
            textSticker =
                StickerUtils.addTextSticker(getStickerView(), content, Color.parseColor("#333333"), 6f)
        }
    }

    /**
     * Same flow again, but the title sticker is created at 12f with the extra true flag passed to
     * addTextSticker.
     */
    protected open fun updateTitle(content: String) {
        if (titleSticker != null) {
            titleSticker?.setText(content)
            titleSticker?.resizeText()
            getStickerView().replace(titleSticker)
        } else {
            titleSticker =
                StickerUtils.addTextSticker(getStickerView(), content, Color.parseColor("#333333"), 12f, true)
        }
    }

    /**
     * Let subclasses read the current stickers; each returns null until that sticker's first edit.
     */
    protected fun getSubtitleSticker(): TextSticker? {
        return subtitleSticker
    }

    protected fun getTextSticker(): TextSticker? {
        return textSticker
    }

    protected fun getTitleSticker(): TextSticker? {
        return titleSticker
    }

}
