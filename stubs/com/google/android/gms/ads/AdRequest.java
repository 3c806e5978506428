// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The keyword is dropped here; AdMob adds it to the request.
         */
        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
