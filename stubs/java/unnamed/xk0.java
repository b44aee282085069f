// Stand-in for the Google Mobile Ads SDK's class xk0 (obfuscated; a request factory).
package unnamed;

public class xk0 {
}
