/*
 * Base for screens that show ads and that gate an action behind an optional ad prompt. showAds
 * throttles the interstitial and banners with a one-hour window shared by the whole process.
 * checkAdAndProceed either runs onAdFinished at once, or in adMode 2 records this screen's class
 * name and asks AdManager to prompt. The AdCloseEvent that follows goes over EventBus to every
 * registered screen and fragment, and it reaches onAdFinished only where the class name matches.
 * Registration in onCreate and removal in onDestroy bound the time in which a screen can receive
 * those events.
 */
package com.template.muiq.ppt.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽取所有Activity公共属性
 */
public abstract class AdActivity extends com.template.muiq.ppt.base.BaseActivity {
    /**
     * Shared by every screen. AdManager clears it when the prompt's positive button is pressed;
     * later prompts then skip the dialog and post AdCloseEvent directly.
     */
    public static boolean showConfirmDialog = true;
    /**
     * One hour: 1000 * 60 * 60 = 3,600,000 ms. It is static, so the throttle spans all activities.
     */
    public static long adIntervalMillis = 1000 * 60 * 60;//每小时展示一次广告
    public static long startTime = 0;
    /**
     * Starting at 0 means the first showAds call in the process always passes the interval check.
     */
    public static long lastAdTime = 0;
    /**
     * The screen waiting for AdCloseEvent. Only that screen's handler runs onAdFinished. Clearing
     * it afterwards makes a repeated event do nothing.
     */
    public static String lastActivityName;
    protected boolean adShowing = false;// 是否正在展示广告中

    /**
     * With adMode 0 this returns before adShowing is set. Otherwise adShowing stays true until an
     * AdDialogCloseEvent arrives, since adDialogClose is the only place that resets it.
     */
    private void showInterstitialAd() {
        if (AdConfig.adMode == 0)
            return;
        adShowing = true;
        AdManager adManager = AdManager.getInstance();
        // AdManager is a single shared instance, so each request first points it at this screen.
        adManager.setActivity(this);
        adManager.loadFullVideoAd();
    }

    private void showBanner(ViewGroup bannerView) {
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBannerAd(bannerView);
    }


    protected void showAds(ViewGroup bannerView, ViewGroup bannerView2) {
        if (AdConfig.adsRemoved)
            return;
        // The timestamp is recorded before any ad loads, so a failed load still uses up the hour.
        if (System.currentTimeMillis() - lastAdTime >= adIntervalMillis) {
            lastAdTime = System.currentTimeMillis();
            showInterstitialAd();
            // The second banner slot is filled only when adMode is not 0; the first is always
            // requested.
            if (AdConfig.adMode != 0)
                showBanner(bannerView2);
            showBanner(bannerView);
        }
    }

    /**
     * 检测是否需要展示广告
     */
    protected void checkAdAndProceed() {
        // When ads are removed, onAdFinished runs synchronously and lastActivityName is left
        // untouched.
        if (AdConfig.adsRemoved) {
            onAdFinished();
            return;
        }

        // 记录当前页面名称
        lastActivityName = getClass().getName();

        // Only mode 2 waits for the prompt. Modes 0 and 1 proceed at once.
        if (AdConfig.adMode == 2) {
            // 弹框提示用户
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showAdPrompt();
        } else {
            onAdFinished();
        }
    }

    /**
     * Hook for subclasses. It runs synchronously inside checkAdAndProceed in modes 0 and 1 or when
     * ads are removed, and otherwise later on the main thread from adClose.
     */
    protected void onAdFinished() {
    }


    /**
     * Every registered activity receives this event; the class-name check limits onAdFinished to
     * the screen that asked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String activityName = getClass().getName();
        // If two live screens share a class, the first one to receive the event clears the name,
        // so only one of them runs onAdFinished.
        if (activityName.equals(lastActivityName)) {
            lastActivityName = null;
            onAdFinished();
        }
    }


    /**
     * This only clears the flag; it never calls onAdFinished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing)
            adShowing = false;
    }


    // 注册activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 所有继承BaseActivity的子类都将在这里注册
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        // After unregistering, a screen destroyed while its prompt is open never receives
        // AdCloseEvent. lastActivityName keeps its name until another checkAdAndProceed overwrites
        // it.
        super.onDestroy();
        // 所有继承BaseActivity的子类都将在这里解除注册
        EventBus.getDefault().unregister(this);
    }
}
