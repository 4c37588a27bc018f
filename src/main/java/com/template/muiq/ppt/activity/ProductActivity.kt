/*
 * Shows the files in the app's PPT directory as a two-column grid, newest first, and opens a
 * tapped one in PptPreviewActivity. initViews creates the adapter before loadFiles fills it,
 * because both loadFiles and updateEmptyView read the lateinit adapter. The tapped index is kept
 * in position, so onActivityResult can drop that entry when the preview returns RESULT_OK for
 * request 100. After that removal the empty placeholder is checked again.
 */
package com.template.muiq.ppt.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.template.muiq.ppt.App
import com.template.muiq.ppt.R
import com.template.muiq.ppt.adapter.ImageFolderAdapter
import com.template.muiq.ppt.base.BaseActivity
import java.io.File

class ProductActivity : BaseActivity() {
    private lateinit var adapter: ImageFolderAdapter
    private var position = 0
    /**
     * The placeholder image is visible only while the adapter holds no items.
     */
    private fun updateEmptyView() {
        findViewById<ImageView>(R.id.iv_empty).visibility =
            if (adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    private fun loadFiles() {

        val listFiles = File(App.getInstance().pptDir).listFiles()

        // File.listFiles gives null when the directory is missing or unreadable; in that case, as
        // with an empty directory, the adapter keeps its initial empty list and updateEmptyView is
        // not called.
        if (listFiles.isNullOrEmpty()) return

        listFiles.sortWith(ModifiedTimeComparator)

        adapter.setNewInstance(listFiles.map { it.absolutePath }.toMutableList())

        updateEmptyView()
    }

    override fun initViews() {

        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("我的PPT")
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener {

            finish()

        }

        adapter = ImageFolderAdapter(mutableListOf())

        adapter.setOnItemClickListener { baseAdapter, itemView, index ->

            position = index

            val path = adapter.getItem(index)

            val intent = Intent(activity, PptPreviewActivity::class.java)

            intent.putExtra("path", path)

            // Request code 100 is the one onActivityResult checks, and position must still point
            // at the tapped item when the result arrives.
            startActivityForResult(intent, 100)

        }

        findViewById<RecyclerView>(R.id.recycler_main3).layoutManager = GridLayoutManager(activity, 2)

        findViewById<RecyclerView>(R.id.recycler_main3).adapter = adapter;


        loadFiles();

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            adapter.removeAt(position)

            updateEmptyView()

        }

    }

    // Newest files first
    object ModifiedTimeComparator : Comparator<File> {

        /**
         * For o1 modified at 1000 and o2 at 2000, 2000.compareTo(1000) is positive, so o1 sorts
         * after o2.
         */
        override fun compare(o1: File, o2: File): Int {

            return o2.lastModified().compareTo(o1.lastModified());

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main3
    }


}
