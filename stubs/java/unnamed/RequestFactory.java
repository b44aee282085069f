// Stand-in for the Google Mobile Ads SDK's request factory (obfuscated in the SDK).
package unnamed;

public class RequestFactory {
}
