// Stand-in for the Google Mobile Ads SDK's interface wu2 (obfuscated; an async function).
package unnamed;

public interface wu2 {
    qv2 a(Object obj);
}
