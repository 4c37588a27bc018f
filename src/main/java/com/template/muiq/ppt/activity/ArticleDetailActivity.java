/*
 * Shows a bundled HTML article. start passes an asset path as the "path" extra, and initViews
 * reads it. loadArticle then reads the asset on a background thread, reworks the markup with Jsoup
 * and hands the result to the web view on the UI thread. A loading dialog stays up from before the
 * thread starts until the posted runnable dismisses it.
 */
package com.template.muiq.ppt.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.base.BaseActivity;
import com.template.muiq.ppt.util.AssetReader;
import com.template.muiq.ppt.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void loadArticle(String path) {
        showLoading("加载中...");
        // Asset reading and parsing run off the main thread. Views are touched only inside the
        // runnable posted to topBar, which runs on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String content = AssetReader.readAssetFile(path);
                Document doc = Jsoup.parse(content);
                doc.getElementsByClass("single-content");
                Elements imgs = doc.getElementsByTag("img");
                // Inline styles are removed, and each image gets full width with auto height so it
                // fits the screen width.
                for (Element img : imgs) {
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                Elements links = doc.getElementsByTag("a");
                // Removing href keeps the link text visible, but the link no longer leads
                // anywhere.
                for (Element a : links) {
                    a.removeAttr("href");
                }
                Elements replyReads = doc.getElementsByClass("reply-read");
                if (replyReads != null) {
                    replyReads.remove();
                }
                final String html = doc.html();
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // No base URL is given, so relative image or link paths in the HTML have
                        // nothing to resolve against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        loadArticle(getIntent().getStringExtra("path"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }
}
