// Stand-in for an SDK's constants singleton (obfuscated in the SDK).
package unnamed;

public final class Constants {
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }
}
