/* Stand-in for the AnyThink ad SDK: a native ad's data, which a renderer draws. */
package com.anythink.nativead.unitgroup.api;

public class CustomNativeAd {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;
    private final Runnable dislike;

    public CustomNativeAd(String title, String descriptionText, String callToActionText, Runnable dislike) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
        this.dislike = dislike;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    /** The renderer reports the player closing the ad. */
    public void notifyAdDislikeClick() {
        dislike.run();
    }
}
