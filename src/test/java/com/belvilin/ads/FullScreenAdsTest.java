/*
 * Checks the three full-screen ad kinds through PolyProxy. For the interstitial and for
 * fullRewardAd, the first call only loads and a later one shows; after the show, the manager holds
 * a new ad object for the next time. fullRewardAd keeps to fullmInterstitialAd. The rewarded video
 * refuses a second load while one is running and shows a toast instead; after a show it sends
 * onReward and reloads the same object. An offline load sends AdShowFail.
 */
package com.belvilin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.belvilin.ads.unity.PolyProxy;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class FullScreenAdsTest extends AdsTestBase {

    @Test
    public void interstitialLoadsThenShowsThenLoadsTheNext() {
        PolyProxy.showInterstitialAd("");
        ATInterstitial first = manager.mInterstitialAd;
        idle();
        // The ad is ready after idle, so the first call only loaded it and did not show it.
        assertTrue(first.isAdReady());

        PolyProxy.showInterstitialAd("");
        assertFalse(first.isAdReady());
        // The show reports the close at once, and after the close mInterstitialAd holds a
        // different object.
        assertNotSame(first, manager.mInterstitialAd); // closed: the next one loads
        idle();
        assertTrue(manager.mInterstitialAd.isAdReady());
    }

    @Test
    public void fullScreenAdUsesItsOwnInterstitial() {
        PolyProxy.fullRewardAd("");
        ATInterstitial first = manager.fullmInterstitialAd;
        idle();
        assertTrue(first.isAdReady());

        PolyProxy.fullRewardAd("");
        assertFalse(first.isAdReady());
        assertNotSame(first, manager.fullmInterstitialAd);
        // fullRewardAd never created the ordinary interstitial.
        assertNull(manager.mInterstitialAd);
    }

    @Test
    public void rewardedVideoPaysOutOnceAndLoadsAgain() {
        PolyProxy.showRewardAd("");
        ATRewardVideoAd ad = manager.mRewardVideoAd;
        PolyProxy.showRewardAd("");
        // The second call came before idle, while the load was still running, so the manager shows
        // this toast and keeps the same ad object instead of starting another load.
        assertEquals("广告加载中...", ShadowToast.getTextOfLatestToast());
        assertSame(ad, manager.mRewardVideoAd);
        idle();

        PolyProxy.showRewardAd("");
        assertEquals(Collections.singletonList("AdManager.onReward(|)"), received());
        assertSame(ad, manager.mRewardVideoAd);
        // After the reward, the same object is loading again.
        assertTrue(ad.checkAdStatus().isLoading());
    }

    @Test
    public void failedRewardedVideoLoadTellsTheGame() {
        setOnline(false);
        PolyProxy.showRewardAd("");
        idle();
        // No show was requested, yet a failed load on its own reports AdShowFail to the game.
        assertEquals(Collections.singletonList("AdManager.AdShowFail(|)"), received());
    }
}
