// Stand-in for the Google Mobile Ads service, which is not served here: callbacks that do nothing
// unless overridden.
package com.google.android.gms.ads;

/**
 * Only these two callbacks exist here; the library's AdListener also has onAdFailedToLoad,
 * onAdOpened and others, likewise empty.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
