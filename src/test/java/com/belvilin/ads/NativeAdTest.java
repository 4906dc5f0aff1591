/*
 * Checks the native ad through PolyProxy. Before a native ad has loaded, ShowTemplateAd adds
 * nothing and asks for an interstitial instead. Once an ad has loaded, it adds the ATNativeAdView
 * at the bottom centre of the content view, with the renderer's texts and the close view on top.
 * Closing the ad with the close view or with closeTemplateAd detaches it, and after the next load
 * the same view object comes back.
 */
package com.belvilin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.belvilin.ads.unity.PolyProxy;
import com.jxhy.flycrop.R;

import org.junit.Test;

public class NativeAdTest extends AdsTestBase {

    @Test
    public void nativeAdShowsOnceLoadedAndComesBackAfterItIsClosed() {
        PolyProxy.ShowTemplateAd("");
        // Content holds only the UnityPlayer: nothing is added before a native ad has loaded.
        assertEquals(1, content.getChildCount());
        assertNotNull(manager.mInterstitialAd); // asked for in the native ad's place
        idle();

        PolyProxy.ShowTemplateAd("");
        ATNativeAdView adView = manager.anyThinkNativeAdView;
        assertSame(adView, content.getChildAt(1));
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) adView.getLayoutParams()).gravity);
        assertEquals("Native ad", ((TextView) adView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.native_ad_install_btn)).getText().toString());
        // The close view is the last child, so it is drawn over the rendered ad.
        assertSame(manager.mCloseView, adView.getChildAt(adView.getChildCount() - 1));

        manager.mCloseView.performClick();
        assertNull(adView.getParent());
        // Each loaded ad is handed out only once, so the next show needs a fresh load, and it
        // reuses the same view object.
        idle();
        PolyProxy.ShowTemplateAd("");
        assertSame(adView, content.getChildAt(1));

        PolyProxy.closeTemplateAd("");
        assertNull(adView.getParent());
        idle();
        PolyProxy.ShowTemplateAd("");
        assertSame(adView, content.getChildAt(1));
    }

    @Test
    public void closingBeforeAnyNativeAdLoadedDoesNothing() {
        PolyProxy.ShowTemplateAd("");
        ATNative request = manager.atNatives;
        PolyProxy.closeTemplateAd("");
        // The request object is unchanged, so no new native request was made.
        assertSame(request, manager.atNatives);
    }
}
