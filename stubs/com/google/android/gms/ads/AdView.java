// Stand-in for the Google Mobile Ads service, which is not served here: an empty banner slot. A
// request is logged and never filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs; the library's AdView sends the request and, when filled, shows a banner and calls
     * its AdListener.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner requested: no fill");
    }
}
