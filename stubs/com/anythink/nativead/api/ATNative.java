/* Stand-in for the AnyThink ad SDK: requests native ads for one placement and caches the loaded one. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // The renderer sizes the stand-in's native ad.
    }

    public void makeAdRequest() {
        new ATAdStatusInfo().load(context, () -> {
            cached = new NativeAd(new ATAdInfo(placementId));
            listener.onNativeAdLoaded();
        }, error -> listener.onNativeAdLoadFail(error));
    }

    /** Hands the cached ad out once; null when none has loaded since. */
    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }
}
