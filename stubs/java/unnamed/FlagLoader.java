// Stand-in for the Google Analytics for Firebase (measurement) SDK's phenotype flag loader (obfuscated in the SDK).
// Flags come from a ConfigFlags here, so there is nothing to load.
package unnamed;

public final class FlagLoader {
    private FlagLoader() {
    }

    public static void load() {
    }
}
