// Stand-in for the ad library's load listener used by the main screen.
package adloading;

import aderrors.LoadError;

public abstract class AdLoadListener {
    public abstract void onLoadFailed(LoadError error);

    public abstract void onLoaded(Object ad);
}
