// Stand-in for the Google Mobile Ads SDK's H5 ad listener (obfuscated in the SDK).
package unnamed;

public interface AdLoadListener<AdT> {
}
