/*
 * Stand-in for the AnyThink ad SDK's rewarded video: showing a loaded ad logs "rewarded video
 * shown" under the tag "anythink", plays it to the end, pays out and closes it; the same instance
 * can load again.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Map;

public class ATRewardVideoAd {
    private final Context context;
    private final ATAdInfo info;
    private ATAdStatusInfo status = new ATAdStatusInfo();
    private ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.info = new ATAdInfo(placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // The stand-in's video takes no local settings.
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
        // The stand-in's video offers no download.
    }

    public void load() {
        status.load(context, () -> listener.onRewardedVideoAdLoaded(), error -> listener.onRewardedVideoAdFailed(error));
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }

    public void show(Activity activity) {
        if (status.isReady()) {
            status = new ATAdStatusInfo();
            Log.i("anythink", "rewarded video shown: " + info);
            // Fires start, end, reward and close at once with no video on screen, unlike the real
            // SDK, which reports these as the ad plays.
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        }
    }
}
