/*
 * Holds process-wide static ad settings: flags that gate ads, the app id and slot ids. AdSdkHelper
 * reads adMode and the app id when it builds the SDK configuration, so those must be set before
 * init. AdManager reads adsEnabled, adsRemoved and the slot getters at each request, so later
 * changes apply to the next request.
 */
package com.template.muiq.ppt.ad;

/**
 * 广告相关配置信息
 */
public class AdConfig {
    public static boolean adsRemoved = false;
    /**
     * Of these values only 2 changes the SDK configuration in AdSdkHelper, which then leaves out
     * the direct-download network setting.
     */
    public static int adMode = 0; // 0 不显示  1 直接显示  2 弹框显示
    private static String appId = "1";
    public static String appKey = "YOUR_APP_KEY";
    public static boolean adsEnabled = true;
    /**
     * All slot ids start empty and must be filled through the setters before AdManager requests
     * the matching ad type.
     */
    private static String bannerSlotId = "";
    private static String videoSlotId = "";
    private static String interstitialSlotId = "";
    private static String fullScreenSlotId = "";

    public static String getAppId() {
        return appId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static String getFullScreenSlotId() {
        return fullScreenSlotId;
    }

    public static String getVideoSlotId() {
        return videoSlotId;
    }

    public static String getInterstitialSlotId() {
        return interstitialSlotId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static void setBannerSlotId(String bannerSlotId) {
        AdConfig.bannerSlotId = bannerSlotId;
    }

    public static void setFullScreenSlotId(String fullScreenSlotId) {
        AdConfig.fullScreenSlotId = fullScreenSlotId;
    }

    public static void resetSlotId(String appId) {

    }

    public static void setVideoSlotId(String videoSlotId) {
        AdConfig.videoSlotId = videoSlotId;
    }

    public static void setInterstitialSlotId(String interstitialSlotId) {
        AdConfig.interstitialSlotId = interstitialSlotId;
    }

}
