// Stand-in for AdMob's banner view: a blank view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request; without an ad network the view stays blank. */
    public void loadAd(AdRequest request) {
    }
}
