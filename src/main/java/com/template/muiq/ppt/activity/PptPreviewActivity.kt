/*
 * Shows the pages of a saved PPT folder as a vertical list. initViews lists the folder named by
 * the path extra, orders the file names by page number and fills pptPaths, which PptPreviewAdapter
 * displays. The share button goes through checkAdAndProceed, and onAdFinished shares every path in
 * pptPaths. Delete asks for confirmation, removes the whole folder and returns RESULT_OK; a
 * missing folder also returns RESULT_OK after a toast.
 */
package com.template.muiq.ppt.activity

import android.view.Gravity
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.template.muiq.ppt.R
import com.template.muiq.ppt.adapter.PptPreviewAdapter
import com.template.muiq.ppt.ad.AdActivity
import com.template.muiq.ppt.util.FileUtils
import java.io.File

class PptPreviewActivity : AdActivity() {

    /**
     * Filled once in initViews before the adapter is created; onAdFinished reads the same list, so
     * sharing covers exactly the pages on display.
     */
    private val pptPaths = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_ppt_preview
    }

    override fun initViews() {
        val folderPath = intent.getStringExtra("path")
        if (folderPath.isNullOrEmpty() || !File(folderPath).exists()) {
            Toast.makeText(this, "PPT出错了！", Toast.LENGTH_SHORT).show()
            setResult(RESULT_OK)
            finish()
            return
        }
        // File.list returns null when the path is not a readable directory; that case and an empty
        // folder both leave pptPaths empty and the list blank.
        val pageNames = File(folderPath).list()
        if (!pageNames.isNullOrEmpty()) {
            // Pages are ordered by the page number before the extension, e.g. 9.jpg before
            // 10.jpg; names without a number follow, by name.
            pageNames.sortWith(PageNumberComparator)
            pageNames.forEach { name ->
                pptPaths.add("$folderPath/$name")
            }
        }
        // The title is the last path segment, e.g. /data/ppt/Report gives Report.
        findViewById<QMUITopBarLayout>(R.id.top_bar).setTitle(folderPath.substring(folderPath.lastIndexOf("/") + 1))
        findViewById<QMUITopBarLayout>(R.id.top_bar).setTitleGravity(Gravity.START)
        findViewById<QMUITopBarLayout>(R.id.top_bar).addLeftBackImageButton()
            .setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.top_bar).addRightImageButton(
            R.mipmap.ic_ppt_share, R.id.top_bar_right_image1
        ).setOnClickListener {
            checkAdAndProceed()
        }
        findViewById<QMUITopBarLayout>(R.id.top_bar).addRightImageButton(
            R.mipmap.ic_ppt_delete, R.id.top_bar_right_image
        ).setOnClickListener {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定删除此PPT？")
                .addAction("取消", CancelDismissListener)
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    // The folder is removed before the result is set, so the caller receives
                    // RESULT_OK only after the delete call returns.
                    FileUtils.deleteDirectory(folderPath)
                    setResult(RESULT_OK)
                    finish()
                }.show()
        }
        val adapter = PptPreviewAdapter(pptPaths)
        findViewById<RecyclerView>(R.id.recycler_ppt_preview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_ppt_preview).adapter = adapter
        showAds(findViewById(R.id.first_ad_container), findViewById(R.id.second_ad_container))
    }

    private object CancelDismissListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    override fun onAdFinished() {
        super.onAdFinished()
        // Shares pptPaths exactly as built in initViews; for an empty folder this passes an empty
        // list.
        FileUtils.shareFiles(this, pptPaths)
    }

    private object PageNumberComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // A name without a dot is parsed whole as the number. Ties on number, such as 01.jpg
            // and 1.png both giving 1, fall back to plain string order, which puts 01.jpg first.
            return compareValuesBy(o1, o2, { it.substringBefore('.').toIntOrNull() ?: Int.MAX_VALUE }, { it })
        }

    }
}
