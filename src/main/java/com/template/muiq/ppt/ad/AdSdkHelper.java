/*
 * Starts the ad SDK once per process and manages the personalised-ads preference. init builds a
 * config from AdConfig's app id and mode, plus a JSON data string that reflects the saved "isOpen"
 * preference. Later init calls skip the SDK and only call the callback's success. setAdOpen saves
 * the choice and pushes new data to the running SDK, and AdManager uses getAdManager to create its
 * loader.
 */
package com.template.muiq.ppt.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.template.muiq.ppt.App;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 穿山甲sdk辅助工具类
 */
public class AdSdkHelper {
    /**
     * Set as soon as TTAdSdk.init is called, not when it finishes, so a second init call reports
     * success without waiting for the first.
     */
    private static boolean sInit;

    private static TTAdConfig buildConfig() {
        // The mode-2 config matches the default one except that it leaves out
        // directDownloadNetworkType.
        if (AdConfig.adMode == 2) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .data(buildPersonalAdsData(isAdOpen()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true)
                    .supportMultiProcess(false)
                    .build();
        }

        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsData(isAdOpen()))
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    private static void initSdk(TTAdSdk.InitCallback listener) {
        if (!sInit) {
            // The application context is used so the SDK does not hold on to a screen.
            TTAdSdk.init(App.getInstance(), buildConfig(), listener);
            sInit = true;
        } else {
            if (listener != null) {
                listener.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * For open true this returns [{"name":"personal_ads_type","value":"1"}], and for false the
     * value is "0"; an empty string is returned if JSON building throws.
     */
    private static String buildPersonalAdsData(boolean open) {
        final String name = "personal_ads_type";
        final String value = open ? "1" : "0";
        try {
            final JSONArray result = new JSONArray();
            final JSONObject json = new JSONObject();
            json.put("name", name);
            json.put("value", value);
            result.put(json);
            return result.toString();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static boolean isAdOpen() {
        SharedPreferences spf = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // A preference that was never saved counts as enabled.
        return spf.getBoolean("isOpen", true);//为True代表开启个性化推荐
    }

    public static void init(TTAdSdk.InitCallback listener) {
        initSdk(listener);
    }

    public static void setAdOpen(boolean open) {
        App app = App.getInstance();
        SharedPreferences.Editor editor = app.getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isOpen", open);
        editor.apply();
        // Only the data field is sent, updating the personalisation setting of the already started
        // SDK without running init again.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalAdsData(open)).build());
    }

}
