/*
 * Gives fragments the same prompt-then-proceed flow as AdActivity. It shares
 * AdActivity.lastActivityName, so only one pending prompt is tracked across all activities and
 * fragments. A later checkAdAndProceed from any screen overwrites an earlier name, and the earlier
 * screen then never runs onAdFinished.
 */
package com.template.muiq.ppt.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽取所有Fragment公共属性
 */
public abstract class AdFragment extends com.template.muiq.ppt.base.BaseFragment {
    private boolean adShowing = false;// 是否正在展示广告中

    /**
     * 检测是否需要展示广告
     */
    protected void checkAdAndProceed() {
        // Skips the prompt entirely and leaves the shared name unchanged.
        if (AdConfig.adsRemoved) {
            onAdFinished();
            return;
        }

        // 记录当前页面名称
        AdActivity.lastActivityName = getClass().getName();

        // Only mode 2 waits for the prompt; every other mode proceeds at once.
        if (AdConfig.adMode == 2) {
            // 弹框提示用户
            AdManager adManager = AdManager.getInstance();
            // requireActivity throws if the fragment is not attached, so call this only while
            // attached.
            adManager.setActivity(requireActivity());
            adManager.showAdPrompt();
        } else {
            onAdFinished();
        }
    }

    /**
     * 广告处理完毕后的操作
     */
    protected void onAdFinished() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Matches the fragment's own class name, not its host activity's.
        String activityName = getClass().getName();
        // A class-name match means two instances of the same fragment class compete, and the first
        // one notified wins.
        if (activityName.equals(AdActivity.lastActivityName)) {
            AdActivity.lastActivityName = null;
            onAdFinished();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing)
            adShowing = false;
    }


    /**
     * Registration lasts from onCreate to onDestroy, so a fragment whose view is gone but which is
     * not yet destroyed still receives events.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
