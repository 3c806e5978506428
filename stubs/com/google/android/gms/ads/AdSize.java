// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads;

/**
 * Holds no width or height, unlike AdMob's 320x50 BANNER.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
