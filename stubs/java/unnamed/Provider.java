// Stand-in for javax.inject.Provider (renamed in the app's code).
package unnamed;

public interface Provider<T> {
    T get();
}
