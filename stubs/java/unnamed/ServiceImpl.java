// Stand-in for an SDK's service (obfuscated in the SDK): what its Dagger factory builds.
package unnamed;

public final class ServiceImpl {
    public final SessionProvider sessionProvider;
    public final PrefsProvider prefsProvider;
    public final TaskRunner taskRunner;
    public final NetworkProvider networkProvider;

    public ServiceImpl(SessionProvider sessionProvider, PrefsProvider prefsProvider, TaskRunner taskRunner, NetworkProvider networkProvider) {
        this.sessionProvider = sessionProvider;
        this.prefsProvider = prefsProvider;
        this.taskRunner = taskRunner;
        this.networkProvider = networkProvider;
    }
}
