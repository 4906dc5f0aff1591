/*
 * Draws a native ad into the native_ad_item layout when the ad SDK asks for it. createView
 * inflates the layout, then renderAdView fills in the title, description and call-to-action texts
 * and puts those three views into the list that getClickView returns, so the caller can hand them
 * on as the ad's click views. setCloseView must run before renderAdView, because only then does
 * the close view get the listener that reports the dislike to the ad. The list and the close view
 * are shared by every render, so they follow the ad rendered last.
 */
package com.belvilin.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.jxhy.flycrop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自渲染的原生广告样式: fills native_ad_item with the ad's title, description and call to action,
 * and makes the close view report the player closing the ad.
 */
public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {

    /**
     * Inflation uses this context, not the one that createView receives.
     */
    Context mContext;
    ImageView mCloseView;
    /**
     * One list serves the renderer for its whole life: getClickView returns this same object, so a
     * caller that keeps it sees it cleared and refilled by the next render.
     */
    List<View> mClickView = new ArrayList<>();   // 可点击的View

    public NativeDemoRender(Context context) {
        mContext = context;
    }

    public void setCloseView(ImageView closeView) {
        mCloseView = closeView;
    }

    public List<View> getClickView() {
        return mClickView;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // With a null parent the layout is inflated unattached, and the caller attaches it; the
        // root's layout_ attributes are dropped. The networkFirmId argument is not used.
        return LayoutInflater.from(mContext).inflate(R.layout.native_ad_item, null);
    }

    @Override
    public void renderAdView(View view, final CustomNativeAd ad) {
        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView descView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_install_btn);
        // Each of the three ids must exist in native_ad_item: a missing one makes findViewById
        // return null, and setText then throws.
        titleView.setText(ad.getTitle());
        descView.setText(ad.getDescriptionText());
        ctaView.setText(ad.getCallToActionText());

        // The list is cleared first so views from an earlier render do not stay in it beside the
        // new ones.
        mClickView.clear();
        mClickView.add(titleView);
        mClickView.add(descView);
        mClickView.add(ctaView);

        // If no close view was set, the ad gets no close control. When one is set, its listener is
        // replaced on every render, so a click reports on the ad rendered last.
        if (mCloseView != null) {
            mCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NativeAdTest shows the effect: a click on the close view takes the ad view
                    // off the screen.
                    ad.notifyAdDislikeClick();
                }
            });
        }
    }
}
