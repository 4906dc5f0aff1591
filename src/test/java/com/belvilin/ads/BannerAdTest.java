/*
 * Drives the banner through PolyProxy and checks each state on screen. The first showBanner only
 * loads and a later one shows the banner; bannerInvisible hides it; the banner's close control
 * hides it and sends ReCallBanner to the game; and showBanner brings it back. A load that fails
 * offline leaves mBannerView null, and the next call made online loads anew.
 */
package com.belvilin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belvilin.ads.unity.PolyProxy;

import org.junit.Test;

import java.util.Collections;

public class BannerAdTest extends AdsTestBase {

    @Test
    public void bannerShowsHidesAndComesBackAfterThePlayerClosesIt() {
        PolyProxy.showBanner("");
        // Child 1 is the holder that the first showBanner adds after the UnityPlayer. It is taken
        // before the load so the test can check later that bannerInvisible hides it too.
        View wrapper = content.getChildAt(1);
        idle();
        assertFalse(manager.mBannerView.isShown());

        PolyProxy.showBanner("");
        assertTrue(manager.mBannerView.isShown());

        PolyProxy.bannerInvisible("");
        assertEquals(View.GONE, wrapper.getVisibility());
        assertEquals(View.INVISIBLE, manager.mBannerView.getVisibility());

        PolyProxy.showBanner("");
        assertTrue(manager.mBannerView.isShown());

        manager.mBannerView.getChildAt(1).performClick(); // the banner's close control
        assertFalse(manager.mBannerView.isShown());
        // The close reaches the game as ReCallBanner with two empty arguments.
        assertEquals(Collections.singletonList("AdManager.ReCallBanner(|)"), received());

        PolyProxy.showBanner("");
        assertTrue(manager.mBannerView.isShown());
    }

    @Test
    public void hidingBeforeAnyBannerDoesNothingAndAFailedLoadLoadsAnew() {
        PolyProxy.bannerInvisible("");
        // Content holds only the UnityPlayer: hiding when there is no banner adds nothing.
        assertEquals(1, content.getChildCount());

        setOnline(false);
        PolyProxy.showBanner("");
        idle();
        assertNull(manager.mBannerView);

        setOnline(true);
        // The first call made online starts a load, and the second, after idle, shows it.
        PolyProxy.showBanner("");
        idle();
        PolyProxy.showBanner("");
        assertTrue(manager.mBannerView.isShown());
    }
}
