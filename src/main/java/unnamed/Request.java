/*
 * Marker interface declaring no methods, with an empty nested Options interface.
 */
package unnamed;

public interface Request<R> {

    interface Options {
    }
}
