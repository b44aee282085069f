// Stand-in for Google Play services' com.google.android.gms.tasks.Task (renamed in the app's code).
package unnamed;

public class Task {
    public Exception exception;

    /**
     * Only stores the exception; a Play services task also completes and notifies its listeners.
     */
    public synchronized void setException(Exception exception) {
        this.exception = exception;
    }
}
