// Stand-in for the Google Mobile Ads SDK's executor interface (obfuscated in the SDK).
package unnamed;

public interface ExecutorProvider {
}
