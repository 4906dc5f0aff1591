/*
 * Static bridge methods that read UnityPlayer.currentActivity on each call, so every request acts
 * on the activity that is current at that moment, and pass it to the WLSDKManager singleton. The
 * banner and native-ad calls also pass the activity's android.R.id.content view as the container
 * the ads are placed in. callbackUnity is the only way back to the game: it sends the AdManager
 * object one message whose argument is its two strings joined by "|".
 */
package com.belvilin.ads.unity;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvilin.ads.WLSDKManager;
import com.unity3d.player.UnityPlayer;

/**
 * The class that the Unity game calls. Each request goes to WLSDKManager with the game's activity
 * and its content view, whose first child is the game's UnityPlayer. The game passes one string to
 * each; only showBanner and showRewardAd use it. Ad events go back to the game through callbackUnity.
 */
public class PolyProxy {

    // 接收广告回调的Unity物体
    private static final String AD_OBJECT = "AdManager";

    /**
     * For example, callbackUnity("onReward", "", "") sends "|" to AdManager.onReward, which the
     * tests see as AdManager.onReward(|). A null argument becomes the text null.
     */
    public static void callbackUnity(String method, String a, String b) {
        UnityPlayer.UnitySendMessage(AD_OBJECT, method, a + "|" + b);
    }

    private static ViewGroup contentView(Activity activity) {
        // This is the framework's content FrameLayout, not the game view. In the tests its child 0
        // is the UnityPlayer, and the banner and native ad are added after it.
        return activity.findViewById(android.R.id.content);
    }

    public static void showBanner(String unitId) {
        Activity activity = UnityPlayer.currentActivity;
        WLSDKManager.instance().showBanner(activity, contentView(activity), unitId);
    }

    public static void bannerInvisible(String param) {
        // Unlike showBanner, this passes no container and ignores its string.
        WLSDKManager.instance().bannerInvisible(UnityPlayer.currentActivity);
    }

    public static void ShowTemplateAd(String param) {
        Activity activity = UnityPlayer.currentActivity;
        WLSDKManager.instance().ShowTemplateAd(activity, contentView(activity));
    }

    public static void closeTemplateAd(String param) {
        Activity activity = UnityPlayer.currentActivity;
        WLSDKManager.instance().closeTemplateAd(activity, contentView(activity));
    }

    public static void showInterstitialAd(String param) {
        WLSDKManager.instance().showInterstitialAd(UnityPlayer.currentActivity);
    }

    public static void showRewardAd(String unitId) {
        WLSDKManager.instance().showRewardAd(UnityPlayer.currentActivity, unitId);
    }

    public static void fullRewardAd(String param) {
        WLSDKManager.instance().fullRewardAd(UnityPlayer.currentActivity);
    }
}
