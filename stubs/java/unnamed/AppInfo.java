// Stand-in for the Google Analytics for Firebase (measurement) SDK's stored app info (obfuscated in the SDK).
package unnamed;

public final class AppInfo {
    public final String appInstanceId;

    public AppInfo(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }
}
