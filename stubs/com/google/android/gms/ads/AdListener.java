// Stand-in for the ad SDK's listener, which can't be had here: each event does nothing unless
// overridden.
package com.google.android.gms.ads;

/**
 * Only three events here; the SDK's listener also has onAdOpened and onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
