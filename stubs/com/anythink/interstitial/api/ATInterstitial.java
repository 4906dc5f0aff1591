/*
 * Stand-in for the AnyThink ad SDK's interstitial: a loaded ad is ready until it is shown, and
 * showing it logs "interstitial shown" under the tag "anythink", then reports the show and the
 * player closing it.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Map;

public class ATInterstitial {
    private final Context context;
    private final ATAdInfo info;
    private ATAdStatusInfo status = new ATAdStatusInfo();
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.info = new ATAdInfo(placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // The stand-in's interstitial takes no local settings.
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
        // The stand-in's interstitial offers no download.
    }

    public void load() {
        status.load(context, () -> listener.onInterstitialAdLoaded(), error -> listener.onInterstitialAdLoadFail(error));
    }

    public boolean isAdReady() {
        return status.isReady();
    }

    public void show(Activity activity) {
        if (isAdReady()) {
            status = new ATAdStatusInfo();
            Log.i("anythink", "interstitial shown: " + info);
            listener.onInterstitialAdShow(info);
            // This stub reports the close right after the show, whereas AnyThink reports it only
            // when the player closes the ad.
            listener.onInterstitialAdClose(info);
        }
    }
}
