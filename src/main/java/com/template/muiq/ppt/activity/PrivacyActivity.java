/*
 * Shows either the privacy policy (type 0) or the user agreement in a WebView. The policy is
 * fetched from the server. It falls back to a bundled asset page on an error, a non-success code,
 * a null payload or empty content. The agreement always loads from assets. After every page
 * finishes loading, JavaScript calls push the company name, the app name and, for one channel, an
 * extra notice into the page.
 */
package com.template.muiq.ppt.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.base.BaseActivity;
import com.template.muiq.ppt.entity.PolicyModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import l.f.i.r;
import l.f.i.t;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Any non-zero type opens the user agreement instead of the policy.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void loadPolicy() {
        // The dialog is dismissed in onNext, onError and onComplete, so it closes on every
        // outcome.
        showLoading("加载中...");
        t request = r.r("api/getPolicy");
        request.u("umengid", "com.template.muiq.ppt");
        f_2<PolicyModel> observable = request
                .b(PolicyModel.class)
                .to(h_2.c(this));
        observable.d(new DisposableObserver<PolicyModel>() {
            @Override
            public void onNext(PolicyModel value) {
                dismissLoadingDialog();
                if (value.code == PolicyModel.SUCCESSCODE) {
                    PolicyModel.Obj obj = value.obj;
                    if (obj != null) {
                        String text = obj.privContent;
                        if (!TextUtils.isEmpty(text)) {
                            // The server text is run through Html.fromHtml and toString, then
                            // loaded as text/html with a null base URL.
                            text = Html.fromHtml(text).toString();
                            webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    } else {
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript is enabled because onPageFinished calls the page functions setCompany,
        // textModify and setNotice. These run for remote and asset pages alike, and their results
        // are ignored.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                // The notice is injected only when the channel string equals the single literal
                // checked here.
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
        // The client is installed before any load, so the first page also triggers the injections.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }
}
