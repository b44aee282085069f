/*
 * Checked exception built from either a wrapped cause or a plain message.
 */
package unnamed;

public final class AdLoadException extends Exception {

    public AdLoadException(Throwable cause) {
        super(cause);
    }

    public AdLoadException(String message) {
        super(message);
    }
}
