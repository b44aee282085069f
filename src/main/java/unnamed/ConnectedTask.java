/*
 * Handles the connected step for a remote service while holding the connection's lock. It always
 * clears the connecting flag. If the client is not yet connected, it also installs the binder,
 * notifies the client and runs the client's pending tasks.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ConnectedTask implements Runnable {
    public final Connection owner;
    public final RemoteBinder binder;

    public ConnectedTask(Connection connection, RemoteBinder remoteBinder) {
        this.owner = connection;
        this.binder = remoteBinder;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            this.owner.connecting = false;
            if (!this.owner.client.isConnected()) {
                this.owner.client.getLogger().debugLog.log("Connected to remote service");
                ServiceClient client = this.owner.client;
                client.checkThread();
                Preconditions.checkNotNull(binder);
                client.service = binder;
                client.onServiceConnected();
                client.runPendingTasks();
            }
        }
    }
}
