// Stand-in for AdMob's ad load callback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    /**
     * AdMob gives both methods empty defaults; here both are abstract.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(AdT ad);
}
