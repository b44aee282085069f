// Stand-in for the Google Mobile Ads SDK's config flag keys (obfuscated in the SDK).
package unnamed;

public final class AdsConfigKeys {
    public static final ConfigKey<Boolean> AD_INFO_SIGNAL_ENABLED = new ConfigKey<>("gads:ad_info_signal:enabled", false);
    public static final ConfigKey<Boolean> USE_CUSTOM_VIDEO_CONTROLLER = new ConfigKey<>("gads:use_custom_video_controller", false);

    private AdsConfigKeys() {
    }
}
