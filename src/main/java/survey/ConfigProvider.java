/*
 * Carries the event logger to the DataSources that hold it.
 */
package survey;

public final class ConfigProvider {
    public final EventLogger logger;

    public ConfigProvider(EventLogger logger) {
        this.logger = logger;
    }
}
