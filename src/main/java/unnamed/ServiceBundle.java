package unnamed;

/**
 * Holds the client config, request factory and response parser as one immutable group.
 */
public final class ServiceBundle {
    public final xk0 requestFactory;
    public final dl0 responseParser;
    public final cl0 clientConfig;

    public ServiceBundle(cl0 clientConfig, xk0 requestFactory, dl0 responseParser) {
        this.clientConfig = clientConfig;
        this.requestFactory = requestFactory;
        this.responseParser = responseParser;
    }
}
