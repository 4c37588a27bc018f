/*
 * Runs the launch splash screen. It resets shared ad state and fetches a remote key/value
 * configuration. It writes the parsed values into AdConfig and AdActivity statics, then either
 * shows a full-screen splash ad or goes straight to MainActivity. Control runs initViews →
 * fetchAppConfig or fetchConfig → scheduleSplash → initSplashAd → loadSplashAd. Every outcome (ad
 * closed, render or load failure, SDK init failure, ads switched off) ends in goToMain, which
 * starts the main screen and finishes this one. Failed requests are retried through the shared
 * retryCount field, so a network error delays entry but does not block it.
 */
package com.template.muiq.ppt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.template.muiq.ppt.MainActivity;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdActivity;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.ad.AdSdkHelper;
import com.template.muiq.ppt.ad.ScreenHelper;
import com.template.muiq.ppt.base.BaseActivity;
import com.template.muiq.ppt.entity.AdConfigModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import l.f.i.r;
import l.f.i.t;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Attempt counter shared by both fetch methods' onError handlers. Starting at 1, the first two
     * errors raise it to 2 and then 3 and repeat the request. The third error sees 3 > 2 and moves
     * on to scheduleSplash, so at most three requests are made.
     */
    private int retryCount = 1;

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the transition animation on every close of this screen, including
        // the early exit in initViews and the exit through goToMain.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so the
        // no-title and fullscreen settings come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Launched again on top of a running task: just close
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // These AdActivity statics are reset on each fresh launch so they start from zero and true
        // again. The brought-to-front exit above returns before this point, so a running task
        // keeps its values.
        AdActivity.startTime = 0L;
        AdActivity.lastAdTime = 0L;
        AdActivity.showConfirmDialog = true;
        // An app id of "1", or an empty video slot id, sends the fixed package key through
        // fetchAppConfig. Only a non-"1" app id together with a stored video slot id uses
        // fetchConfig, keyed by that app id. Example: app id "x" with an empty slot id →
        // fetchAppConfig.
        if("1".equals(AdConfig.getAppId())) {
            fetchAppConfig();
        }else if(!TextUtils.isEmpty(AdConfig.getVideoSlotId()))
            fetchConfig();
        else
            fetchAppConfig();
    }

    private void fetchAppConfig() {
        // The reply arrives at the observer below as an AdConfigModel, and the same observer
        // handles errors.
        t request = r.r("api/queryConfigByKey");
        request.u("key", "com.template.muiq.ppt");
        f_2<AdConfigModel> observable = request
                .b(AdConfigModel.class)
                .to(h_2.c(this));
        observable.d(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel value) {
                // On a success code with a map, the map's entries become the AdConfig slot ids,
                // and adsRemoved, adMode and the ad interval are derived. A non-success code or a
                // null map only sets adsRemoved from closeAd == 1 and leaves slot ids and adMode
                // untouched.
                if (value.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = value.getObj();
                    if (map != null) {
                        AdConfig.setAppId(map.get("appName"));
                        AdConfig.setVideoSlotId(map.get("huawei"));
                        AdConfig.setInterstitialSlotId(map.get("vivo"));
                        AdConfig.setFullScreenSlotId(map.get("xiaomi"));
                        AdConfig.setBannerSlotId(map.get("oppo"));
                        AdConfig.resetSlotId(map.get("three"));
                        String channel = getString(R.string.channel);
                        // When closeAd is -1, the map entry keyed by the channel string decides,
                        // and only "1.1" (case-insensitive) turns ads off. For the two channels
                        // named here, closeAd == 1 decides. Every other channel uses the map entry
                        // again. Example: closeAd 1, another channel, no entry for the channel →
                        // false.
                        if (value.getCloseAd() == -1) {
                            AdConfig.adsRemoved = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                            AdConfig.adsRemoved = value.getCloseAd() == 1;
                        } else {
                            AdConfig.adsRemoved = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        }

                        // The order matters. The vacation value comes first, status "0" then
                        // forces 0, and the next map value, if it is "1" or "2", overrides both.
                        // Example: vacation 2 with status "0" and no override → 0; the same with
                        // override "1" → 1.
                        AdConfig.adMode = value.getVacation();
                        String status = map.get("status");
                        if ("0".equals(status)) {
                            AdConfig.adMode = 0;
                        }

                        String meizu = map.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.adMode = 2;
                        }

                        // The value read here is minutes converted to milliseconds: "5" → 5 * 60 *
                        // 1000 = 300000. A non-numeric value is only logged and keeps the previous
                        // interval, and an empty or missing value changes nothing.
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                int minutes = Integer.parseInt(baidu);
                                AdActivity.adIntervalMillis = minutes * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adsRemoved = value.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adsRemoved = value.getCloseAd() == 1;
                }
                // Reached after every reply, including non-success codes, so any answer leads on
                // to the splash step.
                scheduleSplash();
            }

            @Override
            public void onError(Throwable e) {
                // Each error either repeats this same request or, once the counter passes 2,
                // continues with whatever configuration is already stored.
                if (retryCount > 2) {
                    scheduleSplash();
                } else {
                    retryCount += 1;
                    fetchAppConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void scheduleSplash() {
        // With no video slot id no splash ad can be requested, so ads are switched off and
        // initSplashAd goes straight to goToMain.
        if (TextUtils.isEmpty(AdConfig.getVideoSlotId())) {
            AdConfig.adsRemoved = true;
        }
        // initSplashAd runs 500 ms later through a Handler on the calling thread's Looper.
        new Handler().postDelayed(this::initSplashAd, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    private void fetchConfig() {
        // Same request shape and reply handling as fetchAppConfig, but keyed by the stored app id,
        // and the reply never overwrites app or slot ids.
        t request = r.r("api/queryConfigByKey");
        request.u("key", AdConfig.getAppId());
        f_2<AdConfigModel> observable = request
                .b(AdConfigModel.class)
                .to(h_2.c(this));
        observable.d(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel value) {
                if (value.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = value.getObj();
                    if (map != null) {
                        String status = map.get("status");
                        // Status "0" together with a "1.1" entry for the channel turns ads off
                        // outright. Otherwise the same three-way closeAd rule as fetchAppConfig
                        // applies. Example: status "0" with a channel entry of "1.0" falls through
                        // to the closeAd rule.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AdConfig.adsRemoved = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (value.getCloseAd() == -1) {
                                AdConfig.adsRemoved = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                AdConfig.adsRemoved = value.getCloseAd() == 1;
                            } else {
                                AdConfig.adsRemoved = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        }

                        // status is the value already read for the check above, so adMode follows
                        // the same vacation → status → override order as fetchAppConfig.
                        AdConfig.adMode = value.getVacation();
                        if ("0".equals(status)) {
                            AdConfig.adMode = 0;
                        }

                        String meizu = map.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.adMode = 2;
                        }

                        // Same minutes-to-milliseconds conversion as fetchAppConfig, and an
                        // unparsable value is likewise ignored.
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                int minutes = Integer.parseInt(baidu);
                                AdActivity.adIntervalMillis = minutes * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adsRemoved = value.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adsRemoved = value.getCloseAd() == 1;
                }
                scheduleSplash();
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    scheduleSplash();
                } else {
                    retryCount += 1;
                    fetchConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initSplashAd() {
        // When ads are on, analytics starts first. The ad SDK is then used right away if it is
        // already initialised, or initialised now. An init failure switches ads off and enters the
        // main screen.
        if (!AdConfig.adsRemoved) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");

            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String message) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adsRemoved = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }

        } else {
            goToMain();
        }
    }

    private void initAnalytics() {
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), 1, "");
        // AUTO page collection lets the analytics library record activity pages without manual
        // page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void loadSplashAd() {
        // The full screen pixel size is offered as the accepted image size. ScreenHelper supplies
        // the express view width and a height derived from the screen height.
        int phoneWidth = ScreenHelper.getScreenWidth(this);
        int phoneHeight = ScreenHelper.getScreenHeight(this);

        float expressViewWidth = ScreenHelper.getExpressWidth(this);
        float expressViewHeight = ScreenHelper.getExpressHeight(this, phoneHeight);

        // A new loader is created from the shared SDK manager for each load, bound to this
        // activity.
        TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getVideoSlotId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(phoneWidth, phoneHeight)
                .build();
        // The 3500 passed after the listener is the load timeout in milliseconds. A load or render
        // failure goes to goToMain, and closing a shown ad does too.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad returns without showing anything or navigating.
                if (csjSplashAd == null) {
                    return;
                }
                // The container becomes visible before the ad view is attached. Only the close
                // callback, whatever its closeType, moves on to the main screen.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMain();
                    }
                });

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

        }, 3500);
    }

    private void goToMain() {
        // MainActivity is started before this screen finishes. The null check covers a container
        // that is not bound, and finish() uses the animation-free override.
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null)
            mSplashContainer.removeAllViews();
        finish();
    }
}
