// Stand-in for an SDK's session (obfuscated in the SDK).
package unnamed;

public final class Session {
    public final TimeoutHandler handler;
    public Runnable pendingTask;

    public Session(TimeoutHandler handler) {
        this.handler = handler;
    }

    public TimeoutHandler getHandler() {
        return handler;
    }
}
