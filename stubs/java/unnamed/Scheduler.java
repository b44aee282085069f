// Stand-in for Google Play services' task executor interface (renamed in the app's code).
package unnamed;

import java.util.concurrent.Executor;

public interface Scheduler extends Executor {
}
