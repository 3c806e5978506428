/*
 * Holds a first and a second interval value, both fixed at construction.
 */
package survey;

public final class IntervalSettings {
    public final int firstInterval;
    public final int secondInterval;

    public IntervalSettings(int firstInterval, int secondInterval) {
        this.firstInterval = firstInterval;
        this.secondInterval = secondInterval;
    }
}
