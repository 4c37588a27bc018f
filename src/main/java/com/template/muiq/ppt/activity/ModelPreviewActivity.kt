/*
 * Shows a template's detail screen. The id and title come from the launching intent, and a details
 * request yields a cover image URL. Glide fetches that image as a file, which is shown at a fixed
 * zoom that fits the screen width. The Download button runs a storage-permission request and then
 * checkAdAndProceed; the download itself continues in onAdFinished, which asks for a download
 * address and saves the file under the app's download directory. modelId is set once in initViews
 * and read by both the detail request and the download request.
 */
package com.template.muiq.ppt.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rxjava.rxlife.h_2
import com.template.muiq.ppt.App
import com.template.muiq.ppt.R
import com.template.muiq.ppt.ad.AdActivity
import com.template.muiq.ppt.entity.model.DownloadUrlModel
import com.template.muiq.ppt.entity.model.ModelPreviewModel
import com.template.muiq.ppt.util.ActivityResultListener
import com.template.muiq.ppt.util.FileUtils
import g.b.a.d_2
import g.b.a.j_2
import l.f.i.r
import org.jetbrains.anko.startActivity
import java.io.File

class ModelPreviewActivity : AdActivity() {

    /**
     * Assigned in initViews only after the id extra passes its empty check; when that check fails
     * the activity finishes before any request reads this field.
     */
    private lateinit var modelId: String

    override fun getLayoutId(): Int {
        return R.layout.activity_preview_model
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.top_bar).setTitleGravity(Gravity.START)
        findViewById<QMUITopBarLayout>(R.id.top_bar).addLeftBackImageButton()
            .setOnClickListener { finish() }
        // A missing or empty title extra falls back to the fixed default title, so the bar never
        // shows an empty title.
        val titleStr = intent.getStringExtra("title")
        findViewById<QMUITopBarLayout>(R.id.top_bar).setTitle(if (titleStr.isNullOrEmpty()) "模板详情" else titleStr)
        val id = intent.getStringExtra("id")
        if (id.isNullOrEmpty()) {
            Toast.makeText(this, "模板有误！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        modelId = id
        // The button is added only after modelId is assigned, so the download chain it starts
        // always has an id to send.
        findViewById<QMUITopBarLayout>(R.id.top_bar).addRightTextButton("下载", R.id.top_bar_right_text)
            .setOnClickListener {
                requestPermissionInternal()
            }
        loadModelDetails()
        showAds(findViewById(R.id.first_ad_container), findViewById(R.id.second_ad_container))
        findViewById<TextView>(R.id.downtip).text =
            "模版下载保存位置：${App.getInstance().getDownloadDir()}"
    }

    private fun loadModelDetails() {
        // The first lambda hides the empty view and passes the cover URL on. The second shows a
        // retry action that reruns this whole method, so each retry rebuilds the request from
        // modelId.
        val request = r.r("https://api.ppt-templates.example/v1/goods/details")
        request.u("id", modelId)
        (request.b(ModelPreviewModel::class.java).to(h_2.c(this))).b({ bean ->
            findViewById<QMUIEmptyView>(R.id.empty_view).hide()
            loadCoverImage(bean.data.cover.imgUrl)
        }) {
            findViewById<QMUIEmptyView>(R.id.empty_view).show(
                false,
                "加载失败", null, "重新加载"
            ) {
                loadModelDetails()
            }
        }
    }

    private fun requestPermissionInternal() {
        val requester = j_2.n(this)
        requester.g(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Only a callback with allGranted true continues to checkAdAndProceed; a partial grant and
        // any call to b both lead to the same settings dialog.
        requester.h(object : d_2 {
            override fun a(
                granted: MutableList<String>?,
                allGranted: Boolean,
            ) {
                if (allGranted) {
                    checkAdAndProceed()
                } else {
                    showPermissionDialogInternal()
                }
            }

            override fun b(
                denied: MutableList<String>?,
                never: Boolean,
            ) {
                showPermissionDialogInternal()
            }
        })
    }

    private fun showPermissionDialogInternal() {
        val builder = QMUIDialog.MessageDialogBuilder(this)
        builder.setMessage("未授权访问本地存储，下载无法保存！是否跳转系统权限管理授权？")
            .addAction("否", NegativeDismissListener).addAction(
            "是"
        ) { dialog, _ ->
            dialog.dismiss()
            j_2.j(this)
        }.show()
    }

    private fun loadCoverImage(url: String) {
        // Loading as a File rather than a Bitmap lets SubsamplingScaleImageView decode the image
        // itself from the file URI.
        val builder = Glide.with(this).asFile()
        builder.load(url)
        builder.into(object : CustomTarget<File>() {
            override fun onResourceReady(
                resource: File,
                transition: Transition<in File>?,
            ) {
                // Minimum and maximum scale are both set to the same fit value under the custom
                // scale type, so the image fills the screen width and cannot be zoomed in or out.
                findViewById<SubsamplingScaleImageView>(R.id.ssiv_preview_model)
                    .setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                findViewById<SubsamplingScaleImageView>(R.id.ssiv_preview_model)
                    .setMinScale(calculateFitScale(resource))
                findViewById<SubsamplingScaleImageView>(R.id.ssiv_preview_model)
                    .setMaxScale(calculateFitScale(resource))
                // The initial state uses that same scale, with its centre requested at the source
                // origin (0,0) and orientation 0.
                findViewById<SubsamplingScaleImageView>(R.id.ssiv_preview_model)
                    .setImage(
                        ImageSource.uri(Uri.fromFile(resource)),
                        ImageViewState(calculateFitScale(resource), PointF(0f, 0f), 0)
                    )
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    /**
     * The scale is the screen width divided by the image's pixel width, e.g. 1080 / 2160 = 0.5. It is
     * recomputed on each call, so the header is read three times per load.
     */
    private fun calculateFitScale(resource: File): Float {
        return QMUIDisplayHelper.getScreenWidth(this) / readImageWidth(resource)
    }

    private fun readImageWidth(resource: File): Float {
        // With inJustDecodeBounds set, only the header is read and no pixels are allocated;
        // decodeFile then returns null and the width arrives in options.outWidth.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(resource.absolutePath, options)
        return options.outWidth.toFloat()
    }

    /**
     * Used by the dialog's negative action; it only dismisses, so no download is started.
     */
    private object NegativeDismissListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    override fun onAdFinished() {
        super.onAdFinished()
        // This override is the only code here that requests the download address, so the download
        // begins only once the AdActivity flow reaches onAdFinished.
        loadDownloadAddress()
    }

    private fun loadDownloadAddress() {
        // Every branch from here on, in this method and in downloadFile, ends by calling
        // dismissLoadingDialog.
        showLoading("")
        val request = r.m("https://api.ppt-templates.example/v1/down/addr")
            .u("goodsId", modelId)
            .b(DownloadUrlModel::class.java)
        (request.to(h_2.c(this))).b({ bean ->
            downloadFile(bean.data.downAddr)
        }) {
            dismissLoadingDialog()
            showErrorTip(findViewById<QMUITopBarLayout>(R.id.top_bar), "下载失败")
        }
    }

    private fun downloadFile(url: String) {
        val downloadDir = App.getInstance().getDownloadDir()
        // The substring keeps the leading slash, e.g. a URL ending in /f/a.pptx gives /a.pptx and
        // the path downloadDir//a.pptx; File normalises the doubled separator, so the check below
        // sees downloadDir/a.pptx.
        val subUrl = url.substring(url.lastIndexOf("/"))
        val path = "$downloadDir/$subUrl"
        val file = File(path)
        // Any existing file with the same name counts as already downloaded and is not fetched
        // again, even if it came from a different template.
        if (file.exists()) {
            dismissLoadingDialog()
            showInfoTip(findViewById<QMUITopBarLayout>(R.id.top_bar), "PPT已下载~")
            return
        }
        r.m(url).c(path).to(h_2.c(this))
            .b({ _ ->
                dismissLoadingDialog()
                // FileUtils.scanFile gets the path only if the file is now on disk; the success
                // tip is shown either way.
                if (file.exists()) {
                    FileUtils.scanFile(this, path)
                }
                showInfoTip(findViewById<QMUITopBarLayout>(R.id.top_bar), "下载成功~")
            }) {
                dismissLoadingDialog()
                showErrorTip(findViewById<QMUITopBarLayout>(R.id.top_bar), "下载失败！")
            }
    }

    companion object Launcher {
        /**
         *  启动
         */
        fun start(
            context: Context?,
            id: String,
            title: String,
        ) {
            // A null context is ignored and nothing is started.
            context ?: return
            // The extra keys must match the id and title reads in initViews; an empty id makes the
            // new screen close at once.
            context.startActivity<ModelPreviewActivity>(
                "id" to id,
                "title" to title
            )
        }

        fun startForResult(
            context: ComponentActivity,
            id: String,
            title: String,
            callBack: ActivityResultListener,
        ) {
            // Uses the same id and title keys as start, so both launch paths reach initViews with
            // identical extras.
            val intent = Intent(context, ModelPreviewActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            // Each call registers the one launcher key again, so the result goes to this callBack.
            context.activityResultRegistry.register("ModelPreviewActivity", ActivityResultContracts.StartActivityForResult(), ResultForwarder(callBack))
                .launch(intent)
        }

        private class ResultForwarder(private val listener: ActivityResultListener) :
            ActivityResultCallback<ActivityResult> {
            /**
             * The whole ActivityResult, code and data, is passed to the listener unchanged.
             */
            override fun onActivityResult(result: ActivityResult) {
                listener.handleResult(result)
            }

        }
    }

    private var resultSet = false
    override fun finish() {
        // While resultSet is false, every finish reports RESULT_OK with no data, including the
        // back button and the missing-id exit.
        if (!resultSet) {
            setResult(RESULT_OK)
        }
        super.finish()
    }
}
