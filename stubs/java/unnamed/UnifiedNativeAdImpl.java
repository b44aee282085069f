// Stand-in for the Google Mobile Ads SDK's unified native ad (obfuscated in the SDK): the assets it
// was given and the internal ad that takes the calls. Nothing fills it: there is no ad server.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UnifiedNativeAdImpl extends UnifiedNativeAdInterfaceStub {
    public final String adapterClassName;
    public final InternalNativeAd internalAd;
    public final ExtrasSource extrasSource = new ExtrasSource();
    public String headline;
    public List<Object> images = new ArrayList<>();
    public String body;
    public IImages icon;
    public String callToAction;
    public String advertiser;
    public double starRating = -1.0d;
    public String store;
    public String price;
    public IAttributionInfo attributionInfo;
    public IObjectWrapper adObject;
    public IObjectWrapper mediaView;
    public List<Object> muteReasons = new ArrayList<>();
    public boolean destroyed;

    public UnifiedNativeAdImpl(String adapterClassName, InternalNativeAd internalAd) {
        this.adapterClassName = adapterClassName;
        this.internalAd = internalAd;
    }

    public String getHeadline() {
        return headline;
    }

    public List<Object> getImages() {
        return images;
    }

    public String getBody() {
        return body;
    }

    public IImages getIcon() {
        return icon;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public String getPrice() {
        return price;
    }

    public IVideoController getVideoController() {
        return internalAd.videoController;
    }

    public void destroy() {
        destroyed = true;
    }

    public IAttributionInfo getAttributionInfo() {
        return attributionInfo;
    }

    public IObjectWrapper getAdObject() {
        return adObject;
    }

    public IObjectWrapper getMediaView() {
        return mediaView;
    }

    public List<Object> getMuteReasons() {
        return muteReasons;
    }

    public boolean isMuteEnabled() {
        return !muteReasons.isEmpty();
    }
}
