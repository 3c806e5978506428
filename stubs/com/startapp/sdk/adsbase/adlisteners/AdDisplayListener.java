// Stand-in for the StartApp SDK, written from this app's calls, not the SDK.
package com.startapp.sdk.adsbase.adlisteners;

public interface AdDisplayListener {
    void adNotDisplayed();
}
