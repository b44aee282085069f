package unnamed;

public interface Callback<T> {
    void onResult(Exception exception, T result);
}
