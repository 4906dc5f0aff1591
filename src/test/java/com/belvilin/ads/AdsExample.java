/*
 * Runs one scripted session through PolyProxy and, instead of asserting, prints after each call
 * only what that call changed. step runs the call and then prints new log lines under the tag
 * anythink (written when an interstitial is shown), new game messages from received(), the latest
 * toast, and whether the banner and native ad views are on screen. seenShows and seenMessages
 * carry the counts already printed from one step to the next; this works because the logs keep
 * growing for the whole test. The idle steps let the ad loads queued on the main looper finish.
 */
package com.belvilin.ads;

import com.belvilin.ads.unity.PolyProxy;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Does the game's part, as Unity would: calls PolyProxy for each kind of ad and prints what the
 * game receives and what the player sees. Run: mvn -q test -Dtest=AdsExample
 */
public class AdsExample extends AdsTestBase {
    private int seenMessages;
    private int seenShows;

    @Test
    public void play() {
        // Nothing has loaded yet, so this call only starts the banner load; BannerAdTest checks
        // that the banner stays hidden until a later call.
        step("showBanner (the banner loads hidden)", () -> PolyProxy.showBanner(""));
        step("the ads load", this::idle);
        step("showBanner", () -> PolyProxy.showBanner(""));
        step("bannerInvisible", () -> PolyProxy.bannerInvisible(""));
        step("showBanner", () -> PolyProxy.showBanner(""));
        // Child 1 is the close control that the banner adds after its ad at child 0.
        step("the player closes the banner", () -> manager.mBannerView.getChildAt(1).performClick());
        step("showBanner", () -> PolyProxy.showBanner(""));

        step("ShowTemplateAd before a native ad has loaded", () -> PolyProxy.ShowTemplateAd(""));
        step("the ads load", this::idle);
        step("ShowTemplateAd", () -> PolyProxy.ShowTemplateAd(""));
        step("closeTemplateAd", () -> PolyProxy.closeTemplateAd(""));

        step("showInterstitialAd", () -> PolyProxy.showInterstitialAd(""));
        // The full-screen ad has not loaded, so this call only starts its load, and the next
        // fullRewardAd after idle shows it.
        step("fullRewardAd (nothing loaded yet)", () -> PolyProxy.fullRewardAd(""));
        step("the ads load", this::idle);
        step("fullRewardAd", () -> PolyProxy.fullRewardAd(""));

        step("showRewardAd (nothing loaded yet)", () -> PolyProxy.showRewardAd(""));
        // This call comes before idle, so the first load is still running: the game gets a toast
        // and no second load starts.
        step("showRewardAd while it loads", () -> PolyProxy.showRewardAd(""));
        step("the ads load", this::idle);
        step("showRewardAd", () -> PolyProxy.showRewardAd(""));
    }

    private void step(String what, Runnable call) {
        // The latest toast stays until it is reset, so without this a toast from an earlier step
        // would be printed again.
        ShadowToast.reset();
        call.run();
        System.out.println("> " + what);
        List<ShadowLog.LogItem> shows = ShadowLog.getLogsForTag("anythink");
        for (ShadowLog.LogItem show : shows.subList(seenShows, shows.size())) {
            System.out.println("    player sees the " + show.msg);
        }
        // For example, if two shows were printed before and this call logged one more, the loop
        // prints only the third and seenShows becomes 3.
        seenShows = shows.size();
        List<String> messages = received();
        for (String message : messages.subList(seenMessages, messages.size())) {
            System.out.println("    game received " + message);
        }
        seenMessages = messages.size();
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("    toast: " + ShadowToast.getTextOfLatestToast());
        }
        // mBannerView and anyThinkNativeAdView can still be null, for example after a failed
        // banner load. isShown is true only while the view and all its ancestors are visible and
        // attached.
        boolean bannerShown = manager.mBannerView != null && manager.mBannerView.isShown();
        boolean nativeShown = manager.anyThinkNativeAdView != null && manager.anyThinkNativeAdView.isShown();
        System.out.println("    screen: banner " + (bannerShown ? "shown" : "hidden") + ", native ad " + (nativeShown ? "shown" : "hidden"));
    }
}
