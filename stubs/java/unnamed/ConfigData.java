// Stand-in for an SDK's config data (obfuscated in the SDK).
package unnamed;

public class ConfigData {
}
