// Stand-in for the Google Mobile Ads SDK's asynchronous signal provider interface (obfuscated in the SDK).
package unnamed;

public interface Provider2<T> {
    Task2<T> loadAd();
}
