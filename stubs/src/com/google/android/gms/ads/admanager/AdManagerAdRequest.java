package com.google.android.gms.ads.admanager;

/**
 * Stand-in for Google Mobile Ads' ad request; the app sets no targeting.
 */
public class AdManagerAdRequest {

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
