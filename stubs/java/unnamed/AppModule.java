// Stand-in for an SDK's Dagger module (obfuscated in the SDK).
package unnamed;

public class AppModule {
}
