/*
 * Type of session state; SessionStateHolder wraps a session.
 */
package survey;

public interface StateHolder {
}
