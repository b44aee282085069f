/*
 * Returns a Task that fails with the given exception. The failure is set whenever the scheduler
 * runs it, which may be after this returns.
 */
package unnamed;

public class FailedTask extends Task {
    public static FailedTask forException(Scheduler scheduler, Exception exc) {
        FailedTask task = new FailedTask();
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                task.setException(exc);
            }
        });
        return task;
    }
}
