// Stand-in for the Google Mobile Ads SDK's response parser (obfuscated in the SDK).
package unnamed;

public class ResponseParser {
}
