// Stand-in for the ad SDK's interstitial, which can't be had here: loadAd marks it loaded with no
// request, and show shows nothing and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once; the SDK's ad stays until it is dismissed.
     */
    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
