// Stand-in for the Audience Network SDK, written from this app's calls, not the SDK.
package com.facebook.ads;

public interface AdListener {
    void onError();
}
