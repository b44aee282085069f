/*
 * Server side of a Binder interface for a native ad. dispatchTransaction maps each incoming
 * transaction code to one call on the ad. Each handled case reads any arguments from data in order
 * and calls either a getter on this object or a method on its internalAd. It then writes a
 * no-exception marker and the result to reply, and returns true. Every handled case casts this to
 * UnifiedNativeAdImpl, so only that subclass can serve these calls. Codes outside 2 to 32 return
 * false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class UnifiedNativeAdInterfaceStub extends BinderBase implements UnifiedNativeAdInterface {
    public UnifiedNativeAdInterfaceStub() {
        // Interface descriptor handed to the base class; it names the remote interface this stub
        // serves.
        super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Declared outside the switch but used only by case 21.
        IInterface clickListener;
        switch (code) {
            // Placing default first does not change matching; any unlisted code, including 1,
            // returns false without touching reply.
            default: {
                return false;
            }
            // In every case writeNoException comes before the payload, so the reply starts with
            // the status marker and the caller reads the result after it.
            case 2: {
                String string = ((UnifiedNativeAdImpl) this).getHeadline();
                reply.writeNoException();
                reply.writeString(string);
                return true;
            }
            case 3: {
                // The image list is written generically with writeList; case 23 sends mute reasons
                // the same way.
                List<?> list = ((UnifiedNativeAdImpl) this).getImages();
                reply.writeNoException();
                reply.writeList(list);
                return true;
            }
            case 4: {
                String string = ((UnifiedNativeAdImpl) this).getBody();
                reply.writeNoException();
                reply.writeString(string);
                return true;
            }
            case 5: {
                // Interface-typed results such as this icon go through ParcelUtils.writeInterface
                // instead of writeString or writeList.
                IImages iImages = ((UnifiedNativeAdImpl) this).getIcon();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, iImages);
                return true;
            }
            case 6: {
                String string = ((UnifiedNativeAdImpl) this).getCallToAction();
                reply.writeNoException();
                reply.writeString(string);
                return true;
            }
            case 7: {
                String string = ((UnifiedNativeAdImpl) this).getAdvertiser();
                reply.writeNoException();
                reply.writeString(string);
                return true;
            }
            case 8: {
                // The star rating is sent as a raw double, with no scaling or rounding.
                double d = ((UnifiedNativeAdImpl) this).getStarRating();
                reply.writeNoException();
                reply.writeDouble(d);
                return true;
            }
            case 9: {
                String string = ((UnifiedNativeAdImpl) this).getStore();
                reply.writeNoException();
                reply.writeString(string);
                return true;
            }
            case 10: {
                String string = ((UnifiedNativeAdImpl) this).getPrice();
                reply.writeNoException();
                reply.writeString(string);
                return true;
            }
            case 11: {
                IVideoController videoController = ((UnifiedNativeAdImpl) this).getVideoController();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, videoController);
                return true;
            }
            case 12: {
                // Unlike the other getters, this case reads the adapterClassName field directly.
                String string = ((UnifiedNativeAdImpl) this).adapterClassName;
                reply.writeNoException();
                reply.writeString(string);
                return true;
            }
            case 13: {
                ((UnifiedNativeAdImpl) this).destroy();
                reply.writeNoException();
                return true;
            }
            case 14: {
                IAttributionInfo attributionInfo = ((UnifiedNativeAdImpl) this).getAttributionInfo();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, attributionInfo);
                return true;
            }
            case 15: {
                // Cases 15 to 17 read a Bundle argument from data before delegating to internalAd.
                Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ((UnifiedNativeAdImpl) this).internalAd.performClick(bundle);
                reply.writeNoException();
                return true;
            }
            case 16: {
                Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                boolean recorded = ((UnifiedNativeAdImpl) this).internalAd.recordImpression(bundle);
                reply.writeNoException();
                // This boolean is encoded as an int, true becoming 1 and false 0, while cases 24
                // and 30 use ParcelUtils.writeBoolean; the caller must read each one in its
                // matching form.
                reply.writeInt(recorded ? 1 : 0);
                return true;
            }
            case 17: {
                Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ((UnifiedNativeAdImpl) this).internalAd.reportTouchEvent(bundle);
                reply.writeNoException();
                return true;
            }
            case 18: {
                // The ad object and, in case 19, the media view travel as IObjectWrapper
                // interfaces.
                IObjectWrapper iObjectWrapper = ((UnifiedNativeAdImpl) this).getAdObject();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, iObjectWrapper);
                return true;
            }
            case 19: {
                IObjectWrapper iObjectWrapper = ((UnifiedNativeAdImpl) this).getMediaView();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, iObjectWrapper);
                return true;
            }
            case 20: {
                // The extras Bundle comes from extrasSource rather than internalAd and is written
                // as a parcelable.
                Bundle bundle = ((UnifiedNativeAdImpl) this).extrasSource.getExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bundle);
                return true;
            }
            case 21: {
                // A null binder yields a null listener, which is still handed to
                // setUnconfirmedClickListener.
                IBinder iBinder = data.readStrongBinder();
                // use the local listener when in-process, otherwise wrap the remote binder
                clickListener = iBinder == null ? null : ((clickListener = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener")) instanceof UnconfirmedClickListener ? ((UnconfirmedClickListener)clickListener) : new UnconfirmedClickListenerProxy(iBinder));
                ((UnifiedNativeAdImpl) this).internalAd.setUnconfirmedClickListener((UnconfirmedClickListener)clickListener);
                reply.writeNoException();
                return true;
            }
            case 22: {
                ((UnifiedNativeAdImpl) this).internalAd.cancelUnconfirmedClick();
                reply.writeNoException();
                return true;
            }
            case 23: {
                List<?> list = ((UnifiedNativeAdImpl) this).getMuteReasons();
                reply.writeNoException();
                reply.writeList(list);
                return true;
            }
            case 24: {
                boolean muteEnabled = ((UnifiedNativeAdImpl) this).isMuteEnabled();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, muteEnabled);
                return true;
            }
            case 25: {
                // Cases 25, 26 and 32 turn the incoming binder into a typed interface through each
                // stub's asInterface before passing it to internalAd.
                VideoLifecycleCallbacks videoLifecycleCallbacks = VideoLifecycleCallbacksStub.asInterface(data.readStrongBinder());
                ((UnifiedNativeAdImpl) this).internalAd.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
                reply.writeNoException();
                return true;
            }
            case 26: {
                IAdListener adListener = AdListenerStub.asInterface(data.readStrongBinder());
                ((UnifiedNativeAdImpl) this).internalAd.setAdListener(adListener);
                reply.writeNoException();
                return true;
            }
            case 27: {
                ((UnifiedNativeAdImpl) this).internalAd.recordCustomClickGesture();
                reply.writeNoException();
                return true;
            }
            case 28: {
                ((UnifiedNativeAdImpl) this).internalAd.enableCustomClickGesture();
                reply.writeNoException();
                return true;
            }
            case 29: {
                // The settings are fetched from internalAd's settingsHolder at call time and
                // returned as an interface.
                AdSettings adSettings = ((UnifiedNativeAdImpl) this).internalAd.settingsHolder.getSettings();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adSettings);
                return true;
            }
            case 30: {
                boolean gestureEnabled = ((UnifiedNativeAdImpl) this).internalAd.isCustomClickGestureEnabled();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, gestureEnabled);
                return true;
            }
            case 31: {
                // The config flag gates the reply: with it off, null is written even when
                // internalAd holds a video controller, whereas case 11 always returns
                // getVideoController's result.
                boolean enabled = ClientConfigHolder.instance.flags.get(AdsConfigKeys.USE_CUSTOM_VIDEO_CONTROLLER);
                UnifiedNativeAdImpl nativeAd = (UnifiedNativeAdImpl) this;
                IInterface videoController = null;
                if (enabled) {
                    videoController = nativeAd.internalAd.videoController;
                }
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, videoController);
                return true;
            }
            case 32: {
                AdEventListener adEventListener = AdEventListenerStub.asInterface(data.readStrongBinder());
                ((UnifiedNativeAdImpl) this).internalAd.setAdEventListener(adEventListener);
                reply.writeNoException();
                return true;
            }
        }
    }
}
