// Stand-in for a Google SDK's flag store (obfuscated in the SDK): values set here, else each key's default.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigFlags {
    public final Map<ConfigKey<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(ConfigKey<T> key) {
        return values.containsKey(key) ? (T) values.get(key) : key.defaultValue;
    }

    public boolean isEnabled(ConfigKey<Boolean> key) {
        return get(key).booleanValue();
    }
}
