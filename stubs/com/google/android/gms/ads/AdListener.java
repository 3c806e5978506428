// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
