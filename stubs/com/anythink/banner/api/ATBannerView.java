/*
 * Stand-in for the AnyThink ad SDK's banner: a FrameLayout that loads one ad and shows it with a
 * close control. A click on the ad asks to confirm the download of its app, as a GDT ad does.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private String placementId;
    private Map<String, Object> localExtra;
    private ATBannerExListener listener;
    private ATAppDownloadListener downloadListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void loadAd() {
        // This stub loads once and never refreshes, so the auto-refresh callbacks never come; an
        // AnyThink banner can refresh on its own.
        status.load(getContext(), () -> {
            ATAdInfo info = new ATAdInfo(placementId);
            String appName = "App of " + placementId;
            TextView ad = new TextView(getContext());
            ad.setText("Ad: " + appName);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(0xFF1565C0);
            ad.setOnClickListener(v -> {
                listener.onBannerClicked(info);
                listener.onDownloadConfirm(getContext(), info, new GDTDownloadFirmInfo("data:text/html,<h3>" + appName + "</h3>", new DownloadConfirmCallBack() {
                    @Override
                    public void onConfirm() {
                        downloadListener.onDownloadStart(info, 0, 0, placementId + ".apk", appName);
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
            });
            TextView close = new TextView(getContext());
            close.setText("X");
            close.setTextColor(Color.WHITE);
            close.setOnClickListener(v -> listener.onBannerClose(info));
            addView(ad, new LayoutParams((Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            listener.onBannerLoaded();
        }, error -> listener.onBannerFailed(error));
    }
}
