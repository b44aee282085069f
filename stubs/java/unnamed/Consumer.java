// Stand-in for an SDK's consumer interface (obfuscated in the SDK).
package unnamed;

public interface Consumer {
    void accept(Object value);
}
