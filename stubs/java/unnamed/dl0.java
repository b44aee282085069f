// Stand-in for the Google Mobile Ads SDK's class dl0 (obfuscated; a response parser).
package unnamed;

public class dl0 {
}
