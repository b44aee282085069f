// Stand-in for the Google Analytics for Firebase (measurement) SDK's app request parcel (obfuscated in the SDK).
package unnamed;

public final class RequestInfo {
    public final String appId;
    public final String consent;
    public final String consentFlags;

    public RequestInfo(String appId, String consent, String consentFlags) {
        this.appId = appId;
        this.consent = consent;
        this.consentFlags = consentFlags;
    }
}
