/*
 * Gives the SDK version, the same fixed string on every instance.
 */
package survey;

public final class SdkInfo {
    public final String version = "1.0";
}
