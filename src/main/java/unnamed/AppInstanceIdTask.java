/*
 * Callable that yields the app instance id for one request, or null when consent or missing app
 * info rules it out.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {
    public final AppInstanceService service;
    public final RequestInfo request;

    public AppInstanceIdTask(AppInstanceService service, RequestInfo request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object call() {
        FlagLoader.load();
        // With consent enforcement on, both the service's consent for the request and the
        // request's own consent flags must grant analytics storage; if either denies it, the
        // method returns null before app info is loaded.
        if (this.service.host.config.isEnabled(FeatureFlags.CONSENT_ENFORCEMENT)) {
            if (!this.service.getConsent(request.consent).isAnalyticsStorageGranted() || !ConsentStore.fromValue(request.consentFlags).isAnalyticsStorageGranted()) {
                this.service.getLogger().debug.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
        }
        AppInfo appInfo = this.service.loadAppInfo(this.request);
        if (null == appInfo) {
            this.service.getLogger().warn.log("App info was null when attempting to get app instance id");
            return null;
        }
        return appInfo.getAppInstanceId();
    }
}
