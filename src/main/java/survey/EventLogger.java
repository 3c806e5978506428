/*
 * Writes one SDK message; ConfigEventLogger logs it only when enabled.
 */
package survey;

public interface EventLogger {
    void log(String message);
}
