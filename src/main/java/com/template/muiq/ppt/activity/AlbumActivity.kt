/*
 * Lets the user pick one image from a four-column grid and hands it back to the calling screen.
 * initViews builds the top bar, adapter and grid, then starts the storage-permission flow. When
 * allGranted is true, or when handleSystemPermissionBack's check passes, loadAlbum fills the
 * adapter through MediaUtils; otherwise an empty view with a button is shown. Tapping a cell only
 * records a selected position in the adapter, and the confirm button later reads that selection
 * and returns it as the "MediaModel" extra with RESULT_OK.
 */
package com.template.muiq.ppt.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.template.muiq.ppt.R
import com.template.muiq.ppt.adapter.AlbumAdapter
import com.template.muiq.ppt.ad.AdActivity
import com.template.muiq.ppt.entity.MediaModel
import com.template.muiq.ppt.util.MediaUtils
import g.b.a.d_2
import g.b.a.j_2
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_album.*

class AlbumActivity : AdActivity() {

    // Created in initViews before requestStoragePermission runs, because every path into loadAlbum
    // writes to it.
    private lateinit var adapter: AlbumAdapter

    private fun loadAlbum() {
        // Clears any denial view left by an earlier attempt before the images arrive.
        empty_view.hide()

        MediaUtils.loadImages(this, object : MediaUtils.ImageLoadCallback {
            override fun onLoaded(list: ArrayList<MediaModel>) {
                // Replaces the adapter's data with the loaded list, so a repeated load does not
                // stack a second copy.
                adapter.setNewInstance(list)
            }
        })

    }

    private fun showPermissionDenied() {
        empty_view.show(false, "未授予读取存储权限，无法访问相册！", null, "去授权", View.OnClickListener {
            j_2.m(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        })
    }

    private fun requestStoragePermission() {
        val permissionRequest = j_2.n(this)
        permissionRequest.g(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionRequest.h(object : d_2 {
            // Only allGranted true loads the album; a false result here, and every call to b, ends
            // in the same denied view.
            override fun a(permissions: MutableList<String>?, allGranted: Boolean) {
                if (allGranted) {
                    loadAlbum()
                } else {
                    showPermissionDenied()
                }
            }

            override fun b(permissions: MutableList<String>?, neverAsk: Boolean) {
                showPermissionDenied()
            }
        })
    }

    override fun initViews() {
        top_bar.setTitle("相册")

        top_bar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        top_bar.addRightTextButton("确定", R.id.top_bar_right_text).setOnClickListener {
            // The caller reads this model back under the "MediaModel" key.
            val model = adapter.getSelectedItem()
            val intent = Intent()
            intent.putExtra("MediaModel", model)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        adapter = AlbumAdapter(ArrayList())

        // The selection is kept by position inside the adapter, and the confirm button reads it
        // back from there.
        adapter.setOnItemClickListener { _, _, position ->
            this.adapter.setSelectedPosition(position)
        }

        recycler_album.layoutManager = GridLayoutManager(this, 4)
        recycler_album.adapter = adapter
        (recycler_album.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        // Runs after the adapter is attached to the grid, since a grant leads straight to
        // loadAlbum.
        requestStoragePermission()
        showAds(ad_container, ad_container_test)

    }

    override fun handleSystemPermissionBack() {
        super.handleSystemPermissionBack()
        // Reloads only when the j_2.d check on READ_EXTERNAL_STORAGE passes; otherwise the current
        // empty view stays as it is.
        if (j_2.d(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadAlbum()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_album

}
