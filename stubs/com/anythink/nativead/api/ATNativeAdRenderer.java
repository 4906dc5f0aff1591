/* Stand-in for the AnyThink ad SDK: the app's renderer, which draws a native ad in a view of its own. */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}
