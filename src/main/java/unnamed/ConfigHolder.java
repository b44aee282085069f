/*
 * Wraps a single ConfigData value that is fixed at construction.
 */
package unnamed;

public final class ConfigHolder {

    public final ConfigData config;

    public ConfigHolder(ConfigData data) {
        config = data;
    }
}
