// Stand-in for Dagger's dagger.internal.Factory (renamed in the app's code).
package unnamed;

public interface Factory<T> extends Provider<T> {
}
