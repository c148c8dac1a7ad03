/*
 * Receives the outcome of an ad load and records it on the activity. On success, the loaded ad is
 * stored in the activity's loadedAd field. On failure, the error message is logged and the field
 * is set to null.
 */
package app.bassboost;

import adloading.LoadedAd;

import android.util.Log;

import com.dalbevia.bassbooster.BassBoosterActivity;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback<LoadedAd> {
    public final BassBoosterActivity activity;
    public AdLoadCallback(BassBoosterActivity bassBoosterActivity) {
        this.activity = bassBoosterActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.i("com.dalbevia.bassbooster.BassBoosterActivity", error.getMessage());
        // Clearing the field means a failed load leaves the activity with no ad at all, rather
        // than one from an earlier load.
        this.activity.loadedAd = null;
    }

    @Override
    public final void onAdLoaded(LoadedAd ad) {
        this.activity.loadedAd = ad;
        Log.i("com.dalbevia.bassbooster.BassBoosterActivity", "onAdLoaded");
    }
}
