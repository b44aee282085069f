// Stand-in for an SDK's event log (obfuscated in the SDK).
package unnamed;

public final class EventLog {
    public static final class Event {
    }
}
