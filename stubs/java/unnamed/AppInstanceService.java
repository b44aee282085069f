// Stand-in for the Google Analytics for Firebase (measurement) SDK's service (obfuscated in the SDK).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AppInstanceService {
    public final ServiceHost host = new ServiceHost();
    public final ServiceLogger logger = new ServiceLogger();
    /**
     * The apps this service knows, by app id.
     */
    public final Map<String, AppInfo> apps = new HashMap<>();

    public ServiceLogger getLogger() {
        return logger;
    }

    public ConsentStore getConsent(String consent) {
        return ConsentStore.fromValue(consent);
    }

    public synchronized AppInfo loadAppInfo(RequestInfo request) {
        return apps.get(request.appId);
    }
}
