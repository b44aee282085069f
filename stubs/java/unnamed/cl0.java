// Stand-in for the Google Mobile Ads SDK's class cl0 (obfuscated; a client config).
package unnamed;

public class cl0 {
}
