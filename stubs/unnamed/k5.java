// Stand-in for the AdMob initializer, under the names this code calls: it reports the start at once.
package unnamed;

import android.content.Context;

public class k5 {
    public static void a(Context context, u6 listener) {
        listener.a(new r3());
    }
}
