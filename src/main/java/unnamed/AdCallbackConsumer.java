package unnamed;

/**
 * A {@link Consumer} that passes the values held by a {@link ConsumerState} to an
 * {@link AdConsumer}.
 */
public final class AdCallbackConsumer implements Consumer {

    public final ConsumerState state;

    public AdCallbackConsumer(ConsumerState state) {
        this.state = state;
    }

    @Override
    public final void accept(Object consumer) {
        ((AdConsumer) consumer).deliver((AdData) state.data, state.info);
    }
}
