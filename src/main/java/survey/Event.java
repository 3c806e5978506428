package survey;

/**
 * Something that happened in the SDK, posted into the web config's registry.
 */
public interface Event {
}
