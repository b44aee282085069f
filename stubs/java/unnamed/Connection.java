// Stand-in for an SDK's service connection state (obfuscated in the SDK).
package unnamed;

public final class Connection {
    public final ServiceClient client;
    public final RemoteService remoteService;
    public boolean connecting;

    public Connection(ServiceClient client, RemoteService remoteService) {
        this.client = client;
        this.remoteService = remoteService;
    }
}
