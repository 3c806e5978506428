/*
 * Type of an SDK session; SessionImpl gives it a random id.
 */
package survey;

public interface Session {
}
