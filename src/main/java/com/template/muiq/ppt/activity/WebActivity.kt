/*
 * Loads the intent's url into a ProgressWebView under a titled top bar, with the ad slots filled
 * by AdActivity.showAds.
 */
package com.template.muiq.ppt.activity

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.template.muiq.ppt.R
import com.template.muiq.ppt.ad.AdActivity
import com.template.muiq.ppt.view.ProgressWebView

class WebActivity : AdActivity() {

    override fun initViews() {

        val url = intent.getStringExtra("url");
        val title = intent.getStringExtra("title");

        // With no usable url, the screen closes before any view setup or ads.
        if (url.isNullOrEmpty()) {

            finish();

            return;

        }

        // The title extra must accompany a url, since !! throws when it is absent; an empty title
        // is replaced by a fixed heading.
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(if (title!!.isEmpty()) "详情" else title)

        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener {

            finish()

        }

        findViewById<ProgressWebView>(R.id.web_view).loadUrl(url);

        showAds(
            findViewById(R.id.ad_top),
            findViewById(R.id.ad_bottom)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

}
