// Stand-in for the Google Mobile Ads SDK's ad format enum (com.google.android.gms.ads.AdFormat).
package unnamed;

/**
 * There are only four formats here; the SDK's enum has more, such as APP_OPEN_AD.
 */
public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE
}
