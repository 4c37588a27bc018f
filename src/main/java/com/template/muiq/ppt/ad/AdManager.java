/*
 * Loads and shows ads through the SDK's native loader: banner express ads placed into a container,
 * and full-screen video ads with an optional confirm prompt. A lazily created singleton holds the
 * loader, the Activity used for display, which setActivity must supply before any show call, and
 * at most one preloaded full-screen ad. Outcomes go out over EventBus: AdCloseEvent when a shown
 * video closes, when a load meant for display fails, or when the prompt is skipped. The prompt
 * path runs showAdPrompt, then showFullVideo, then either the stored ad or loadFullScreenAd(true);
 * each close starts a silent preload for next time.
 */
package com.template.muiq.ppt.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.template.muiq.ppt.App;
import com.template.muiq.ppt.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 广告管理工具类
 */
public class AdManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdManager instance;
    /**
     * Filled only by loadFullScreenAd(false) and set back to null when that ad closes.
     */
    private TTFullScreenVideoAd fullScreenAd; // 记录预加载广告对象
    private TTAdNative adNative;
    /**
     * Used as the host for full-screen ads, the prompt dialog and the dislike dialog; set it
     * through setActivity before calling those methods.
     */
    private Activity activity;

    private AdManager() {
        // The loader is created with the application context, so it does not depend on any one
        // screen.
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
    }

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // Every request method returns early while adNative is null, so trying again here on each
        // access is what lets later calls reach the SDK.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    /**
     * 显示全屏视频广告
     */
    private void showFullVideo() {
        // 提前加载的广告直接展示即可
        if (fullScreenAd == null) {
            // With nothing preloaded, the ad is loaded and shown at once; passing true also makes
            // a load failure post AdCloseEvent so the waiting caller can continue.
            loadFullScreenAd(true);
            return;
        }

        // The listener is attached before display so that the close callback is in place when the
        // user dismisses the ad.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("广告TAG", "Callback --> FullVideoAd show");
            }

            /**
             * 全屏广告点击回调
             */
            @Override
            public void onAdVideoBarClick() {
                Log.d("广告TAG", "Callback --> FullVideoAd bar click");
            }

            /**
             * 全屏广告关闭回调
             */
            @Override
            public void onAdClose() {
                Log.d("广告TAG", "Callback --> FullVideoAd close");
                // The reference is cleared before the next preload so the same ad object is never
                // shown twice; the preload then stores a new one.
                fullScreenAd = null;
                postAdCloseEvent();
                // 开启下一次预加载
                loadFullScreenAd(false);
            }

            /**
             * 全屏广告视频播放完成回调
             */
            @Override
            public void onVideoComplete() {
                Log.d("广告TAG", "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("广告TAG", "Callback --> FullVideoAd skipped");
            }
        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    /**
     * 展示视频
     */
    public void loadFullVideoAd() {
        // When ads are unavailable this path posts AdDialogCloseEvent, whereas the other entry
        // points post AdCloseEvent.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            postAdDialogCloseEvent();
            return;
        }

        // 设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenSlotId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        // 加载广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is shown at once with no interaction listener, so closing it posts no
                // event and starts no preload.
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * With show true the loaded ad is displayed and a failure is reported through AdCloseEvent;
     * with show false it is only kept in fullScreenAd for showFullVideo. This method does not
     * check adsEnabled or adsRemoved itself.
     */
    public void loadFullScreenAd(boolean show) {
        if (adNative == null) {
            return;
        }
        // This request uses the interstitial slot id, while loadFullVideoAd uses the full-screen
        // slot id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialSlotId())
                .build();

        // 加载广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // A failed preload stays silent; only a load that someone is waiting to see posts
                // the close event.
                if (show)
                    postAdCloseEvent();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // 不展示直接记录对象即可
                if (!show) {
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // fullScreenAd is not cleared here because this ad was never stored in
                            // it.
                            postAdCloseEvent();
                            // 开启下一次预加载
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * Returns this so a call can be chained, for example
     * getInstance().setActivity(a).showAdPrompt().
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 展示bannerAd
     */
    public void showBannerAd(ViewGroup bannerContainer) {
        // When ads are unavailable, disabled or removed, the container is left untouched.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            return;
        }

        // 设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId()) // 广告位id
                .setSupportDeepLink(true)
                .setAdCount(3) // 请求广告数量为1到3条
                .setExpressViewAcceptedSize(600, 90) // 期望模板广告view的size,单位dp
                .build();
        // Errors from this request are only logged, so the container keeps whatever it already
        // shows.
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                //banner广告请求成功
                if (ads == null || ads.get(0) == null) {
                    return;
                }

                // Up to 3 ads may be returned, but only the first one is rendered.
                TTNativeExpressAd ad = ads.get(0);
                // Sets a 3000 ms interval between slides for the banner.
                ad.setSlideIntervalTime(3000);

                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces everything in the container, so a new banner
                        // never stacks on top of an old one.
                        if (bannerContainer != null) {
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(view);
                        }
                    }
                });
                // 设置广告的dislikeDialog
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // A dislike dialog is attached only when the ad offers at least one filter word.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setShowCallback(new DislikeDialog.ShowCallback() {
                    });
                    dislikeDialog.setListener(new DislikeDialog.FilterSelectedListener() {
                        @Override
                        public void onFilterSelected(FilterWord filterWord) {
                            // Picking any dislike option removes the banner from its container.
                            bannerContainer.removeAllViews();
                        }
                    });
                    ad.setDislikeDialog(dislikeDialog);
                }
                // 调用render()才会展示
                ad.render();
            }
        });
    }

    /**
     * 弹框提示观看广告
     */
    public void showAdPrompt() {
        // When ads are off, AdCloseEvent is posted at once so the caller carries on as if an ad
        // had closed.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            postAdCloseEvent();
            return;
        }
        // 弹框提示
        if (AdActivity.showConfirmDialog) {
            // showConfirmDialog is a static flag on AdActivity; after the user accepts once, later
            // calls take the else branch and post AdCloseEvent without playing a video.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AdActivity.showConfirmDialog = false;// 第一次点击确认后，下次不再提醒
                            showFullVideo();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog; no event is posted and no video
                            // plays.
                            dialog.cancel();
                        }
                    }).create().show();
        } else {
            postAdCloseEvent();
        }
    }


}
