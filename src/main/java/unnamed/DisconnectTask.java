/*
 * Reports a timeout with its stored timestamp to the session's handler, then clears the session's
 * pending task.
 */
package unnamed;

public final class DisconnectTask implements Runnable {
    public final Session owner;
    public final long timestamp;

    public DisconnectTask(Session session, long timestamp) {
        this.owner = session;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.owner.getHandler().onTimeout(this.timestamp);
        this.owner.pendingTask = null;
    }
}
