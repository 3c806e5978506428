/*
 * Gives each instance its own event registry, and a registered listener goes straight into that
 * registry's list.
 */
package survey;

/**
 * The web config, starting with no listeners.
 */
public final class WebConfigImpl implements WebConfig {
    /**
     * Never replaced, so posted events and registered listeners always meet in one registry.
     */
    public final EventRegistry registry = new EventRegistry();

    @Override
    public final EventRegistry getEventRegistry() {
        return registry;
    }

    @Override
    public final void register(EventRegistry.Listener listener) {
        registry.listeners.add(listener);
    }
}
