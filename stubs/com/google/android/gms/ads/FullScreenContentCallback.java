// Stand-in for AdMob's full-screen content callback.
package com.google.android.gms.ads;

/**
 * An interface here; AdMob's is an abstract class whose methods default to doing nothing.
 */
public interface FullScreenContentCallback {
    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);
}
