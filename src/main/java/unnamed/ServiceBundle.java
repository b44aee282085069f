/*
 * Keeps a client config, request factory and response parser together in final fields set once in
 * the constructor, so they pass around as one group.
 */
package unnamed;

public final class ServiceBundle {
    public final RequestFactory requestFactory;
    public final ResponseParser responseParser;
    public final ClientConfig clientConfig;

    public ServiceBundle(ClientConfig clientConfig, RequestFactory requestFactory, ResponseParser responseParser) {
        this.clientConfig = clientConfig;
        this.requestFactory = requestFactory;
        this.responseParser = responseParser;
    }
}
