// Stand-in for a Google SDK config flag key (obfuscated in the SDK): a name and its default value.
package unnamed;

public final class ConfigKey<T> {
    public final String name;
    public final T defaultValue;

    public ConfigKey(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
