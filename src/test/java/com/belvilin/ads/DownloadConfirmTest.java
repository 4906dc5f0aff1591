/*
 * Checks that a click on a shown banner ad opens DownloadApkConfirmDialogWebView, and that the app
 * download starts only when the player confirms. The download listener is a dynamic proxy that
 * records the name of every method called on it, so any download callback, not only
 * onDownloadStart, would show up in downloads.
 */
package com.belvilin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.anythink.china.api.ATAppDownloadListener;
import com.belvilin.ads.unity.PolyProxy;
import com.jxhy.flycrop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadConfirmTest extends AdsTestBase {

    @Test
    public void aBannerAdClickDownloadsOnlyOnceThePlayerConfirms() {
        PolyProxy.showBanner("");
        idle();
        PolyProxy.showBanner("");
        List<String> downloads = new ArrayList<>();
        // For these void methods, the handler's boolean result is dropped.
        manager.mBannerView.setAdDownloadListener((ATAppDownloadListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ATAppDownloadListener.class}, (proxy, method, args) -> downloads.add(method.getName())));

        // Child 0 is the ad; child 1 is its close control.
        manager.mBannerView.getChildAt(0).performClick(); // the ad
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String page = shadowOf((WebView) dialog.findViewById(R.id.download_confirm_webview)).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure prints the page that was
        // actually loaded.
        assertTrue(page, page.contains("YOUR_BANNER_PLACEMENT_ID"));
        dialog.findViewById(R.id.download_confirm_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("onDownloadStart"), downloads);

        // A second click opens a new dialog, so the latest one is fetched again.
        manager.mBannerView.getChildAt(0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.download_confirm_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The list still holds only the start from the first click: cancelling downloads nothing.
        assertEquals(Collections.singletonList("onDownloadStart"), downloads);
    }
}
