/*
 * Stand-in for the AnyThink ad SDK: one loaded native ad. The app's renderer draws it; prepare
 * reports the impression and makes the click views report clicks.
 */
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
        // The stand-in's native ad offers no download.
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View adView = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(adView, new CustomNativeAd("Native ad", "Shown by the stand-in ad SDK", "Install", () -> {
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(view, info);
            }
        }));
        view.addView(adView);
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onAdClicked(view, info);
                }
            });
        }
        // This stub reports the impression as soon as prepare runs, whereas AnyThink reports it
        // when the ad is seen on screen.
        eventListener.onAdImpressed(view, info);
    }

    /** Ends the ad: it reports nothing more. */
    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
