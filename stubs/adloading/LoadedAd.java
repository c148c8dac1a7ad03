// Stand-in for the ad library's loaded full-screen ad: a load hands back a blank ad at once.
package adloading;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;

public class LoadedAd {
    public static void load(Context context, AdLoadCallback<LoadedAd> callback) {
        callback.onAdLoaded(new LoadedAd());
    }
}
