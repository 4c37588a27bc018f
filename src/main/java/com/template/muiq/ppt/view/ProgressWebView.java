/*
 * A WebView that adds a horizontal ProgressBar as a child pinned at its top-left corner. A
 * WebChromeClient feeds load progress from 0 to 100 into the bar and hides it once progress
 * reaches 100. Setting another WebChromeClient later replaces this one, and the bar then stops
 * updating.
 */
package com.template.muiq.ppt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top edge while a page loads.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A bar 3 dp high, for example 9 px at density 3.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView.LayoutParams places the child at x 0 and y 0 with full width, so the bar sits
        // along the top edge over the page.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        // Links open inside this view rather than in a browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Below 100 the bar is shown again, so it reappears whenever a new page starts
                // loading.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
