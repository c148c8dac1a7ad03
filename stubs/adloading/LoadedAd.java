// Stand-in for the ad library's loaded full-screen ad: a load hands back a blank ad at once.
package adloading;

import android.content.Context;

public class LoadedAd {
    public static void load(Context context, AdLoadListener listener) {
        listener.onLoaded(new LoadedAd());
    }
}
