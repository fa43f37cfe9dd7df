// Stand-in for the Google Mobile Ads service, which is not served here: a request is logged and
// never filled, so no ad loads and none is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Never called back: no ad loads or closes. */
    public void setAdListener(AdListener adListener) {
    }

    /**
     * Only logs the unit id; the library sends the request and, once filled, makes isLoaded true
     * and calls onAdLoaded.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial " + adUnitId + " requested: no fill");
    }

    public boolean isLoading() {
        return false;
    }

    /**
     * Fixed false here, so code that checks isLoaded before show never shows an ad.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Only warns; the library's show displays a loaded ad full screen.
     */
    public void show() {
        Log.w("Ads", "interstitial " + adUnitId + " not loaded");
    }
}
