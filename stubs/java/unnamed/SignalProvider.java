// Stand-in for the Google Mobile Ads SDK's asynchronous signal provider interface (obfuscated in the SDK).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalProvider<T> {
    ListenableFuture<T> loadAd();
}
