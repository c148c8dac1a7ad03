// Stand-in for the AdMob banner view, under the names this code calls: a blank view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.o;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request; without an ad network the view stays blank. */
    public void b(o request) {
    }
}
