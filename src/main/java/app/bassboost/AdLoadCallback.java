package app.bassboost;

import aderrors.LoadError;

import adloading.AdLoadListener;
import adloading.LoadedAd;

import android.util.Log;

import com.dalbevia.bassbooster.BassBoosterActivity;

public final class AdLoadCallback extends AdLoadListener {
    public final BassBoosterActivity activity;
    public AdLoadCallback(BassBoosterActivity bassBoosterActivity) {
        this.activity = bassBoosterActivity;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        int i = BassBoosterActivity.instanceCount;
        // error.message is cast to String, so a non-String message throws here.
        Log.i("com.dalbevia.bassbooster.BassBoosterActivity", (String) error.message);
        // Clearing the ad on failure keeps a stale one from being used.
        this.activity.loadedAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        LoadedAd ad = (LoadedAd) obj;
        BassBoosterActivity bassBoosterActivity = this.activity;
        // The loaded ad is stored on the activity for later use.
        bassBoosterActivity.loadedAd = ad;
        int i = BassBoosterActivity.instanceCount;
        Log.i("com.dalbevia.bassbooster.BassBoosterActivity", "onAdLoaded");
    }
}
