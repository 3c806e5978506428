/*
 * Type of the preference store; PreferenceStoreImpl keeps a weak context reference.
 */
package survey;

public interface PreferenceStore {
}
