/*
 * Runnable that clears the connection's remote service interface and then calls onDisconnected, so
 * that callback already sees the interface as null.
 */
package unnamed;

public final class ResetTask implements Runnable {
    public final Connection connection;

    public ResetTask(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        RemoteService remoteService = this.connection.remoteService;
        remoteService.serviceInterface = null;
        remoteService.onDisconnected();
    }
}
