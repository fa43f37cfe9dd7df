/*
 * A text view that switches its typeface to the bundled asset font font3.ttf when it is built from
 * layout attributes. Each constructor hands its attribute set to one helper. The code-only
 * constructor passes null, so views created in code keep the default typeface.
 */
package com.alnezo.bewafasadshayariimage.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class App_MetaFont extends AppCompatTextView {
    private static final int[] ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.text,
            android.R.attr.textColor};

    public App_MetaFont(Context context) {
        super(context);
        applyFontFromAttributes(null);
    }

    public App_MetaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontFromAttributes(attrs);
    }

    public App_MetaFont(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        applyFontFromAttributes(attrs);
    }


    private void applyFontFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // The styled attributes are obtained and then recycled before returning, so the array
            // is not held past this call.
            TypedArray array = getContext().obtainStyledAttributes(attrs, ATTRS);
            // The font is loaded from assets again for each view instance; nothing here caches it.
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font3.ttf");
            setTypeface(font);
            array.recycle();
        }

    }
}
