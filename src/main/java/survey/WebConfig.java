package survey;

/**
 * The registry that the survey panel posts its state events into.
 */
public interface WebConfig {
    EventRegistry getEventRegistry();

    /**
     * Adds the listener to the registry that getEventRegistry returns.
     */
    void register(EventRegistry.Listener listener);
}
