/*
 * Type of the ad manager that ReportContext and RequestBuilder hold.
 */
package survey;

public interface AdManager {
}
