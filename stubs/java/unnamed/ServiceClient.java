// Stand-in for the Google Analytics for Firebase (measurement) SDK's service client (obfuscated in the SDK).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ServiceClient {
    public final ServiceLogger logger = new ServiceLogger();
    /**
     * Work waiting for the connection.
     */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public RemoteBinder service;

    public boolean isConnected() {
        return service != null;
    }

    public ServiceLogger getLogger() {
        return logger;
    }

    /**
     * The SDK checks for its worker thread here; this client has none.
     */
    public void checkThread() {
    }

    public void onServiceConnected() {
    }

    public synchronized void runPendingTasks() {
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
