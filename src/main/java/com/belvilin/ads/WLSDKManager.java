/*
 * Shows banner, native template, interstitial and rewarded video ads through the AnyThink SDK from
 * one shared manager object. Each public show method posts its work to the activity's UI thread,
 * then either shows an ad that is already cached or starts a load so that a later call can show
 * it. All loaders, views and flags live in instance fields of the singleton, so later calls see
 * what earlier calls and SDK callbacks left behind. Results go back to the game through
 * PolyProxy.callbackUnity: a reward is reported only when the video closes after onReward,
 * failures are reported as "AdShowFail", and a closed banner is reported as "ReCallBanner". When
 * the GDT network asks for download confirmation, a web view dialog is shown, and the confirmation
 * is answered directly if the dialog cannot be shown.
 */
package com.belvilin.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.belvilin.ads.gdt.DownloadApkConfirmDialogWebView;
import com.belvilin.ads.unity.PolyProxy;
import com.jxhy.flycrop.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields carry no synchronization; the methods that touch views run through runOnUiThread so view
 * changes happen on the main thread, while SDK callbacks and direct calls such as loadRewardAd
 * write the same fields from wherever they run.
 */
public class WLSDKManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static WLSDKManager sManager = new WLSDKManager();
    /**
     * Log tag used by every Log call in this class.
     */
    private static final String TAG = "wlsdk";

    private WLSDKManager() {

    }

    /**
     * Returns the same object on every call, so every caller shares the ad state below.
     */
    public static WLSDKManager instance() {
        return sManager;
    }

    /**
     * Replaced by a new loader on every initTemplateAd and reloadTemplateAd; showTemplateAd takes
     * its cached ad from whichever loader is current at that moment.
     */
    ATNative atNatives;          //模板声明
    /**
     * Set true by the native load callback and set false by closeTemplateAd and by the close
     * button; ShowTemplateAd uses it to choose between showing and a full init.
     */
    private boolean isReady = false;
    /**
     * Converted through dip2px: at density 3.0, 100 dp gives (int)(300 + 0.5) = 300 px, and after
     * 1 dp of padding is taken from each side, adViewHeight is 294.
     */
    private int adViewHeightDp = 100;                // 广告容器高度(dp)
    private int heiht = 900;
    FrameLayout adContainer;                           //父布局
    /**
     * Built by initCloseView, given to each new renderer, and added on top of the ad view after
     * every successful render.
     */
    ImageView mCloseView;                            //原生广告的关闭按钮
    /**
     * Screen width in pixels minus the padding on both sides; a 1080 px screen at density 3.0
     * gives 1080 - 2 * 3 = 1074.
     */
    int adViewWidth;                                   //显示广告View的宽度
    int adViewHeight;                                  //显示广告View的高度

    /**
     * Rebuilt on every template init or reload, then passed to renderAdView and asked for the
     * click view handed to prepare.
     */
    NativeDemoRender anyThinkRender;
    /**
     * Kept across reloads and shows while the activity stays the same, so the same view is cleared
     * and re-rendered rather than stacked in the parent.
     */
    ATNativeAdView anyThinkNativeAdView;

    /**
     * The native ad currently rendered; showTemplateAd destroys it before storing a newer one, so
     * this field holds at most one live ad.
     */
    NativeAd mNativeAd;

    //Banner广告实例
    ATBannerView mBannerView;
    /**
     * The inflated wrapper that holds the banner; its visibility is switched together with
     * mBannerView's, GONE while the banner is INVISIBLE and VISIBLE while it is VISIBLE.
     */
    private View view;

    /**
     * Set by onReward and read by onRewardedVideoAdClosed, so the reward is reported once per
     * closed video; load and play failures clear it.
     */
    private boolean hasReward = false;
    /**
     * Rebuilt by initmInterstitialAd, including after every close, so a shown ad object is never
     * shown a second time.
     */
    ATInterstitial mInterstitialAd;

    /**
     * A second interstitial handled the same way as mInterstitialAd, but through initFull and
     * showfullmInterstitialAd.
     */
    ATInterstitial fullmInterstitialAd;

    /**
     * The first call only starts loading. The banner stays hidden because it is added INVISIBLE in
     * a GONE wrapper and onBannerLoaded does nothing. A later call, once mBannerView exists,
     * reveals both through bannerVisible.
     */
    public void showBanner(Activity activity, ViewGroup parent, String unitId) {
        // Activity.runOnUiThread runs the task immediately when it is already on the UI thread, so
        // the nested post in loadBannerAd adds no extra delay here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerView != null) {
                    bannerVisible();
                } else {
                    loadBannerAd(activity, parent, unitId);
                }
            }
        });
    }

    // 显示Banner
    public void bannerVisible() {
        // The visibility check makes repeated calls no-ops; view is assigned in the same step that
        // creates mBannerView, so it is set whenever this branch runs.
        if (mBannerView != null && mBannerView.getVisibility() != View.VISIBLE) {
            mBannerView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏Banner
    public void bannerInvisible(Activity activity) {
        // Posted to the UI thread because it changes view visibility, like bannerVisible's
        // callers.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerView != null) {
                    // Only a visible banner is hidden; the wrapper goes GONE so it gives up its
                    // layout space, while the banner keeps its own size as INVISIBLE.
                    if (mBannerView.getVisibility() == View.VISIBLE) {
                        mBannerView.setVisibility(View.INVISIBLE);
                        view.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //加载Banner广告
    public void loadBannerAd(final Activity activity, ViewGroup parent, String unitId) {
        // Every call inflates a new wrapper and adds it to parent; showBanner calls this only
        // while mBannerView is null.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //横幅
                view = LayoutInflater.from(activity).inflate(R.layout.fragment_banner_ad, null);
                // This local container inside the new wrapper is what holds the banner view.
                FrameLayout adContainer = view.findViewById(R.id.view_ad_container);

                mBannerView = new ATBannerView(activity);
                mBannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID");   //横幅的ID

                // The banner is 75 dp tall and its width follows the 320:75 ratio; at density 2.0
                // the height is (int)(150 + 0.5) = 150 px and the width is about 150 * 4.27,
                // roughly 640 px.
                float density = activity.getResources().getDisplayMetrics().density;
                float aspectRatio = 320 / (float) 75;
                int bannerHeight = (int) (75 * density + 0.5f);
                int bannerWidth = (int) (bannerHeight * aspectRatio);

                // The pixel size goes to the SDK as local extras under key_width and key_height,
                // and must be set before loadAd so that this request uses it.
                Map<String, Object> localParams = new HashMap<>();
                localParams.put("key_width", bannerWidth);
                localParams.put("key_height", bannerHeight);
                mBannerView.setLocalExtra(localParams);

                // The wrapper goes into parent GONE and mBannerView INVISIBLE, the hidden state
                // that bannerInvisible makes, so that bannerVisible reveals both.
                parent.addView(view);
                view.setVisibility(View.GONE);
                mBannerView.setVisibility(View.INVISIBLE);
                adContainer.addView(mBannerView);

                //设置广告加载和交互回调
                mBannerView.setBannerAdListener(new ATBannerExListener() {
                    @Override
                    public void onDeeplinkCallback(boolean isRefresh, ATAdInfo entity, boolean isSuccess) {
                        Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
                    }

                    @Override
                    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                        // Only GDT confirm info is handled here; for confirm requests from other
                        // networks this callback does nothing.
                        if (atNetworkConfirmInfo instanceof GDTDownloadFirmInfo) {
                            // If the dialog cannot be built or shown, the catch calls the confirm
                            // callback itself, so the pending confirmation is still answered
                            // without the dialog.
                            try {
                                DownloadApkConfirmDialogWebView dialogWebView = new DownloadApkConfirmDialogWebView(context, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).appInfoUrl, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack);
                                dialogWebView.show();
                                Log.i(TAG, "nonDownloadConfirm open confirm dialog");
                            } catch (Throwable throwable) {
                                if (((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack != null) {
                                    ((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack.onConfirm();
                                }
                            }
                        }
                    }

                    // Left empty, so a freshly loaded banner stays hidden until showBanner is
                    // called again.
                    @Override
                    public void onBannerLoaded() {
                    }

                    @Override
                    public void onBannerFailed(AdError adError) {
                        //广告加载失败的回调
                        Log.d(TAG, "onBannerFailed: " + adError.getCode() + adError.getDesc());
                        // The wrapper leaves parent and the reference is nulled, so the next
                        // showBanner loads again with a new wrapper.
                        parent.removeView(view);
                        mBannerView = null;
                    }

                    @Override
                    public void onBannerClicked(ATAdInfo entity) {
                    }

                    @Override
                    public void onBannerShow(ATAdInfo entity) {
                    }

                    // Closing hides only the banner and keeps mBannerView, so a later showBanner
                    // takes the bannerVisible path; the wrapper keeps its visibility, and the game
                    // is told through the "ReCallBanner" callback.
                    @Override
                    public void onBannerClose(ATAdInfo entity) {
                        if (mBannerView != null)
                            mBannerView.setVisibility(View.INVISIBLE);
                        PolyProxy.callbackUnity("ReCallBanner", "", "");
                    }

                    @Override
                    public void onBannerAutoRefreshed(ATAdInfo entity) {
                    }

                    @Override
                    public void onBannerAutoRefreshFail(AdError adError) {
                    }
                });
                // The banner's download events are received but not acted on.
                mBannerView.setAdDownloadListener(new ATAppDownloadListener() {
                    @Override
                    public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {

                    }
                });
                // The request starts only after the size extras, the wrapper and both listeners
                // are in place.
                mBannerView.loadAd();//加载横幅
            }
        });
    }

    // 展示模版广告
    public void ShowTemplateAd(Activity activity, ViewGroup parent) {
        // isReady is still false while a request is in flight, so each call made before
        // onNativeAdLoaded goes through initTemplateAd and builds another loader.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isReady) {
                    showTemplateAd(activity, parent);
                    Log.d(TAG, "run: 1");
                } else {
                    initTemplateAd(activity, parent);
                    Log.d(TAG, "run: 2");
                }
            }
        });
    }

    /**
     * Builds the close button once per activity and reuses it for every render in it. At density
     * 2.0 it is a 60 px square with 10 px padding and 4 px top and right margins.
     */
    private void initCloseView(Activity activity) {
        // The view is rebuilt when none exists or when it was made for another activity, because a
        // View stays tied to the context that created it.
        if (mCloseView == null || mCloseView.getContext() != activity) {
            mCloseView = new ImageView(activity);
            mCloseView.setImageResource(R.drawable.ad_close);   //这里是加载的X的图片
            int padding = dip2px(activity, 5);
            mCloseView.setPadding(padding, padding, padding, padding);

            int imageSize = dip2px(activity, 30);
            int margin = dip2px(activity, 2);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
            layoutParams.topMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;  //X放在右上角
            mCloseView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Does the same loader and view setup as initTemplateAd but shows nothing; the close button,
     * closeTemplateAd and showTemplateAd's no-cache branch use it so that an ad is loading for the
     * next ShowTemplateAd.
     */
    public void reloadTemplateAd(Activity activity) {
        initCloseView(activity);
        /**
         * 设置自渲染的广告样式
         */
        anyThinkRender = new NativeDemoRender(activity);
        // The renderer is new on each reload, so the shared close button has to be attached to it
        // again.
        anyThinkRender.setCloseView(mCloseView);

        // Each reload makes a new loader; its onNativeAdLoaded sets isReady, and that moves the
        // next ShowTemplateAd onto the show path.
        atNatives = new ATNative(activity, "YOUR_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // 广告位信息加载成功回调
                Log.d(TAG, "onNativeAdLoaded: ");
                isReady = true;
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // 广告位信息加载失败回调（失败原因adError)
                Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
            }
        });

        // The ad view is created once per activity and is reused across every reload and show.
        if (anyThinkNativeAdView == null || anyThinkNativeAdView.getContext() != activity)
            anyThinkNativeAdView = new ATNativeAdView(activity);

        // With a 1 dp padding at density 2.0, padding = (int)(2 + 0.5) = 2, so width and height
        // each lose 4 px.
        int padding = dip2px(activity, 1);
        adViewHeight = dip2px(activity, adViewHeightDp);
        adViewWidth = activity.getResources().getDisplayMetrics().widthPixels;

        adViewWidth = adViewWidth - padding * 2;
        adViewHeight = adViewHeight - padding * 2;

        // atNatives was just assigned from a constructor, so this check passes on every call here.
        if (atNatives != null) {
            Map<String, Object> localParams = new HashMap<>();
            // The render size sent to the SDK is fixed at 640 by 420 and does not use adViewWidth
            // or adViewHeight.
            localParams.put("key_width", 640); //渲染宽度
            localParams.put("key_height", 420);  //渲染高度
            atNatives.setLocalExtra(localParams);
            // The request is asynchronous; its outcome arrives through the listener given to the
            // ATNative constructor.
            atNatives.makeAdRequest();
        }
        // The top padding is 400 raw pixels, while the other three sides use the 1 dp value
        // converted above.
        anyThinkNativeAdView.setPadding(padding, 400, padding, padding); //设置广告内边距
    }

    // 初始化模版广告
    public void initTemplateAd(Activity activity, ViewGroup parent) {
        // Same setup as reloadTemplateAd, then the show step is tried right away.
        initCloseView(activity);
        /**
         * 设置自渲染的广告样式
         */
        anyThinkRender = new NativeDemoRender(activity);
        anyThinkRender.setCloseView(mCloseView);

        atNatives = new ATNative(activity, "YOUR_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // 广告位信息加载成功回调
                Log.d(TAG, "onNativeAdLoaded: ");
                isReady = true;
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // 广告位信息加载失败回调（失败原因adError)
                Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
            }
        });

        // The existing ad view is reused when it belongs to this activity, which keeps it attached
        // to the parent from earlier shows.
        if (anyThinkNativeAdView == null || anyThinkNativeAdView.getContext() != activity)
            anyThinkNativeAdView = new ATNativeAdView(activity);

        int padding = dip2px(activity, 1);
        adViewHeight = dip2px(activity, adViewHeightDp);
        adViewWidth = activity.getResources().getDisplayMetrics().widthPixels;
        adViewWidth = adViewWidth - padding * 2;
        adViewHeight = adViewHeight - padding * 2;

        if (atNatives != null) {
            Map<String, Object> localParams = new HashMap<>();
            localParams.put("key_width", 640); //渲染宽度
            localParams.put("key_height", 420);  //渲染高度
            atNatives.setLocalExtra(localParams);
            atNatives.makeAdRequest();
        }
        anyThinkNativeAdView.setPadding(padding, 400, padding, padding); //设置广告内边距

        // The request above has only just started, so if the loader has no cached ad yet,
        // showTemplateAd takes its no-cache branch, which starts a further reload and shows an
        // interstitial.
        showTemplateAd(activity, parent);
    }

    // dp转换像素
    public int dip2px(Activity activity, float dipValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    // 显示模版广告
    public void showTemplateAd(Activity activity, ViewGroup parent) {
        // Posted to the UI thread because it adds, clears and renders views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing can be shown before a template init or reload has created a loader.
                if (atNatives == null) {
                    return;
                }
                // Takes the loader's cached ad if it has one; a null result leads to the no-cache
                // branch below.
                NativeAd nativeAd = atNatives.getNativeAd();
                if (nativeAd != null) {
                    //防止广告重复展示，首先对广告View进行清空，然后重新添加广告View
                    if (anyThinkNativeAdView != null) {
                        // Clearing first removes the old render and the close button, so the same
                        // close button can be added again after this render without already having
                        // a parent.
                        anyThinkNativeAdView.removeAllViews();
                        // The view is added only while detached; index 1 places it after the
                        // parent's first child, so the parent must already hold at least one child
                        // for addView to accept the index.
                        if (anyThinkNativeAdView.getParent() == null) {
                            // The ad area is 350 dp tall at the bottom of the parent; at density
                            // 2.0 Math.round gives 700 px.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, Math.round(350 * activity.getResources().getDisplayMetrics().density));
                            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                            parent.addView(anyThinkNativeAdView, 1, layoutParams);
                        }
                    }
                    // 有缓存
                    if (mNativeAd != null) {
                        // The earlier ad is destroyed before the reference is replaced, so the
                        // older ad is not left alive.
                        mNativeAd.destory();
                    }
                    mNativeAd = nativeAd;
                    //添加广告事件监听器
                    mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                        @Override
                        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                        }

                        @Override
                        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

                        }

                        @Override
                        public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

                        }
                    });
                    //添加广告关闭按钮点击事件
                    mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            // The parent check avoids a cast of a null parent when the view is
                            // already detached.
                            if (atNativeAdView.getParent() != null) {
                                ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                            }
                            isReady = false;
                            reloadTemplateAd(activity);
                        }
                    });
                    //添加广告下载监听
                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {
                        }
                    });

                    // A render failure is logged and the unrendered view is not shown.
                    try {
                        // Rendering fills anyThinkNativeAdView using the layout chosen by
                        // anyThinkRender.
                        mNativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);
                    } catch (Exception e) {
                        // 渲染错误
                        Log.e(TAG, "renderAdView failed", e);
                        return;
                    }
                    // The close button is added after rendering so that it sits above the rendered
                    // content in the frame.
                    anyThinkNativeAdView.addView(mCloseView);//将X添加到布局中
                    anyThinkNativeAdView.setVisibility(View.VISIBLE);

                    /**
                     * 调用prepare方法进行广告渲染
                     */
                    mNativeAd.prepare(anyThinkNativeAdView, anyThinkRender.getClickView(), null);
                } else {
                    // 无缓存
                    reloadTemplateAd(activity);     // 加载广告
                    PolyProxy.showInterstitialAd("");
                    Log.d(TAG, "showNativeAd: this placement no cache!");
                }
            }
        });
    }

    // 隐藏模版广告
    public void closeTemplateAd(Activity activity, ViewGroup parent) {
        // Acts only while isReady is true; otherwise, for example after the close button has
        // already dismissed the ad, the call does nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isReady) {
                    // The view is removed before the reload, and isReady is cleared afterwards, so
                    // the next ShowTemplateAd waits for the new load.
                    parent.removeView(anyThinkNativeAdView);
                    reloadTemplateAd(activity);
                    isReady = false;
                }
            }
        });
    }

    // 显示插页广告
    public void showInterstitialAd(Activity activity) {
        // Posted to the UI thread because showing an interstitial needs the activity on the main
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitialAds(activity);
            }
        });
    }

    // 初始化插页广告
    public void initmInterstitialAd(Activity activity) {
        //插页的ID
        mInterstitialAd = new ATInterstitial(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Each call builds a new interstitial and drops the reference to the previous one; the
        // extras are set before load so that they apply to this request.
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("ad_click_confirm_status", true);     //允许下载确认弹框提示
        mInterstitialAd.setLocalExtra(localParams);

        // onDownloadConfirm below uses the same GDT dialog handling as the banner, with the
        // confirm callback called directly if the dialog fails.
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                if (atNetworkConfirmInfo instanceof GDTDownloadFirmInfo) {
                    try {
                        DownloadApkConfirmDialogWebView dialogWebView = new DownloadApkConfirmDialogWebView(context, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).appInfoUrl, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack);
                        dialogWebView.show();
                        Log.i(TAG, "nonDownloadConfirm open confirm dialog");
                    } catch (Throwable throwable) {
                        if (((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack != null) {
                            ((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack.onConfirm();
                        }
                    }
                }
            }

            @Override
            public void onInterstitialAdLoaded() {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed load is only logged; nothing retries until the next showInterstitialAds
                // call.
                Log.d(TAG, "onInterstitialAdLoadFail: " + adError.getCode() + adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                // 广告展示成功的回调

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // A new interstitial object is built and loaded after each close, so the next show
                // finds a fresh ad instead of the one just shown.
                initmInterstitialAd(activity);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        });
        /**
         * 监听下载回调方法
         */
        mInterstitialAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {

            }
        });
        // The load is asynchronous; showInterstitialAds checks isAdReady before every show.
        mInterstitialAd.load();
    }

    /**
     * Shows only a ready ad; otherwise it starts a fresh load and returns without showing, so the
     * caller has to ask again later, and a load already in progress is replaced by the new object.
     */
    public void showInterstitialAds(Activity activity) {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isAdReady()) {
                mInterstitialAd.show(activity);
            } else {
                //重新加载
                initmInterstitialAd(activity);
            }
        } else {
            //重新加载
            initmInterstitialAd(activity);
        }
    }

    //激励广告实例
    ATRewardVideoAd mRewardVideoAd;

    // 显示视频激励广告
    public void showRewardAd(Activity activity, String unitId) {
        // Posted to the UI thread because both showing and the toast need it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoAd != null) {
                    // The status check tells a ready ad, a load in progress and an idle object
                    // apart.
                    ATAdStatusInfo atAdStatusInfo = mRewardVideoAd.checkAdStatus();
                    if (atAdStatusInfo.isReady()) {//判断广告是否准备好的方法
                        mRewardVideoAd.show(activity);
                    } else {
                        // While a load is running, only a toast is shown, so the request in
                        // progress is not replaced by a new object.
                        if (atAdStatusInfo.isLoading()) {
                            Toast.makeText(activity, "广告加载中...", Toast.LENGTH_SHORT).show();
                        } else {
                            // 初始化加载
                            loadRewardAd(activity, unitId);
                        }
                    }
                } else {
                    loadRewardAd(activity, unitId);
                }

            }
        });
    }

    // 加载视频激励广告
    public void loadRewardAd(Activity activity, String unitId) {
        // A new reward object replaces any earlier one, and its listener is the only one wired to
        // the reward flag from then on.
        mRewardVideoAd = new ATRewardVideoAd(activity, "YOUR_REWARD_PLACEMENT_ID");
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("ad_click_confirm_status", true);     //允许下载确认弹框提示
        mRewardVideoAd.setLocalExtra(localParams);
        // Results reach the game only through the callbacks below: a reward at close, and
        // "AdShowFail" on load or play failure.
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                if (atNetworkConfirmInfo instanceof GDTDownloadFirmInfo) {
                    try {
                        DownloadApkConfirmDialogWebView dialogWebView = new DownloadApkConfirmDialogWebView(context, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).appInfoUrl, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack);
                        dialogWebView.show();
                        Log.i(TAG, "nonDownloadConfirm open confirm dialog");
                    } catch (Throwable throwable) {
                        if (((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack != null) {
                            ((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack.onConfirm();
                        }
                    }
                }
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {

            }

            @Override
            public void onAgainReward(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // 在视频广告资源缓存完成时回调
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                // 视频广告加载失败回调
                PolyProxy.callbackUnity("AdShowFail", "", "");
                // A load failure clears any pending reward, so a failure is never followed by a
                // reward report.
                hasReward = false;
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                // 在视频广告开始播放时，回调该方法
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                // 在视频广告播放结束时，回调该方法
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                //视频广告播放失败的回调，errorCode为失败的原因
                Log.i(TAG, "onRewardedVideoAdPlayFailed error: " + errorCode.getFullErrorInfo());
                PolyProxy.callbackUnity("AdShowFail", "", "");
                // A play failure is reported the same way as a load failure and also clears the
                // pending reward.
                hasReward = false;
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                //视频广告关闭后的回调，已获得奖励时通知Unity并重新加载
                if (hasReward) {
                    PolyProxy.callbackUnity("onReward", "", "");
                    hasReward = false;
                }
                // The same object is loaded again after each close, so a later showRewardAd can
                // find it ready.
                mRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                //视频广告被用户点击后的回调
            }

            // Records the reward instead of reporting it at once, so the game learns of it only
            // after the video has closed.
            @Override
            public void onReward(ATAdInfo entity) {
                //用户已经获得了奖励，在关闭时通知Unity
                hasReward = true;
            }
        });
        // Only the start of a download is logged; the other download events are received but not
        // acted on.
        mRewardVideoAd.setAdDownloadListener(new ATAppDownloadListener() {

            @Override
            public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + atAdInfo.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {

            }
        });


        // The load is asynchronous; showRewardAd reads its progress through checkAdStatus.
        mRewardVideoAd.load();
    }

    // 显示大屏插页广告
    public void fullRewardAd(Activity activity) {
        // Posts showfullmInterstitialAd to the UI thread; it shows the second interstitial object,
        // not the rewarded video.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showfullmInterstitialAd(activity);
            }
        });
    }

    // 初始化大屏插页广告
    public void initFull(Activity activity) {
        // Each call builds a new second interstitial, set up like initmInterstitialAd but stored
        // in fullmInterstitialAd; its close callback calls this method again to load a fresh one.
        fullmInterstitialAd = new ATInterstitial(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        Map<String, Object> localParams = new HashMap<>();
        localParams.put("ad_click_confirm_status", true);     //允许下载确认弹框提示
        fullmInterstitialAd.setLocalExtra(localParams);
        fullmInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                if (atNetworkConfirmInfo instanceof GDTDownloadFirmInfo) {
                    try {
                        DownloadApkConfirmDialogWebView dialogWebView = new DownloadApkConfirmDialogWebView(context, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).appInfoUrl, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack);
                        dialogWebView.show();
                        Log.i(TAG, "nonDownloadConfirm open confirm dialog");
                    } catch (Throwable throwable) {
                        if (((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack != null) {
                            ((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack.onConfirm();
                        }
                    }
                }
            }

            @Override
            public void onInterstitialAdLoaded() {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.d(TAG, "onInterstitialAdLoadFail: " + adError.getCode() + adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // Rebuilding after each close keeps a fresh ad loading for the next
                // showfullmInterstitialAd.
                initFull(activity);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        });
        /**
         * 监听下载回调方法
         */
        fullmInterstitialAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {

            }
        });
        fullmInterstitialAd.load();
    }

    // 显示大屏插页广告
    public void showfullmInterstitialAd(Activity activity) {
        // Same rule as showInterstitialAds: a ready ad is shown, and anything else starts a new
        // load and returns without showing.
        if (fullmInterstitialAd != null) {
            if (fullmInterstitialAd.isAdReady()) {
                fullmInterstitialAd.show(activity);
            } else {
                //重新加载
                initFull(activity);
            }
        } else {
            //重新加载
            initFull(activity);
        }
    }

}
