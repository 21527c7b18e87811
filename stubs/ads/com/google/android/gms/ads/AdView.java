/*
 * Stand-in for the Google Mobile Ads SDK (not usable here): only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a grey strip that says "Ad" once an ad is loaded. */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFDDDDDD);
        setTextColor(0xFF333333);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }
}
