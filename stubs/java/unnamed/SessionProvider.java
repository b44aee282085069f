// Stand-in for an SDK's session provider (obfuscated in the SDK).
package unnamed;

public class SessionProvider {
}
