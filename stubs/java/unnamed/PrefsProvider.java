// Stand-in for an SDK's preferences provider (obfuscated in the SDK).
package unnamed;

public class PrefsProvider {
}
