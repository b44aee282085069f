/*
 * Checked exception whose only state is the message given at construction.
 */
package unnamed;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
