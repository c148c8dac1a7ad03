// Stand-in for the AdMob interstitial ad, under the names this code calls: a load hands back a blank ad
// at once; showing it draws nothing and reports it shown, then dismissed.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class u3 {
    private c3 callback;

    public static void a(Context context, String adUnitId, o request, v3 loadCallback) {
        loadCallback.b(new u3());
    }

    public void b(c3 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.d();
            callback.a();
        }
    }
}
