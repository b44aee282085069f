// Stand-in for the Google Mobile Ads SDK's class qv2 (obfuscated; a future value).
package unnamed;

public class qv2 {
}
