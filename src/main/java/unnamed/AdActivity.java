package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: asks for the banner and native ads of their ad containers. A
 * container stays hidden until its ad loads.
 */
public class AdActivity extends AppCompatActivity {

    public void loadBannerAd(FrameLayout container) {
        requestAd(container, "YOUR_ADMOB_BANNER_ID");
    }

    public void loadPublisherBanner(FrameLayout container) {
        requestAd(container, "YOUR_ADMANAGER_BANNER_ID");
    }

    public void loadUnifiedAd(FrameLayout container) {
        requestAd(container, "YOUR_NATIVE_AD_ID");
    }

    /**
     * With a null container no ad is requested and null is returned, so callers must allow null.
     */
    public AdManager requestAd(final FrameLayout container, String adUnitId) {
        if (container == null) {
            return null;
        }
        // Hidden before loading. Only onAdLoaded shows the container, so a failed load keeps it
        // hidden.
        container.setVisibility(View.GONE);
        AdManager adManager = new AdManager(this);
        adManager.setAdUnitId(adUnitId);
        adManager.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }
        });
        adManager.loadAd(new AdRequest.Builder().build());
        return adManager;
    }
}
