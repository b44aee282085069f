/*
 * Callback interface that receives each EventLog event through onEvent.
 */
package unnamed;

public interface EventListener {
    void onEvent(EventLog.Event event);
}
