// Stand-in for the Google Mobile Ads SDK's internal native ad (obfuscated in the SDK). With no ad
// server nothing is reported: clicks and touches go nowhere and no impression is recorded.
package unnamed;

import android.os.Bundle;

public final class InternalNativeAd {
    public final AdSettingsHolder settingsHolder = new AdSettingsHolder();
    public IVideoController videoController;
    public UnconfirmedClickListener unconfirmedClickListener;
    public VideoLifecycleCallbacks videoLifecycleCallbacks;
    public IAdListener adListener;
    public AdEventListener adEventListener;
    public boolean customClickGestureEnabled;

    public void performClick(Bundle bundle) {
    }

    public boolean recordImpression(Bundle bundle) {
        return false;
    }

    public void reportTouchEvent(Bundle bundle) {
    }

    public void setUnconfirmedClickListener(UnconfirmedClickListener listener) {
        unconfirmedClickListener = listener;
    }

    public void cancelUnconfirmedClick() {
        unconfirmedClickListener = null;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        videoLifecycleCallbacks = callbacks;
    }

    public void setAdListener(IAdListener listener) {
        adListener = listener;
    }

    public void setAdEventListener(AdEventListener listener) {
        adEventListener = listener;
    }

    public void recordCustomClickGesture() {
    }

    public void enableCustomClickGesture() {
        customClickGestureEnabled = true;
    }

    public boolean isCustomClickGestureEnabled() {
        return customClickGestureEnabled;
    }
}
