// Stand-in for the AdMob interstitial load callback: a(error) on failure, b(ad) once loaded.
package unnamed;

import com.google.android.gms.ads.d;

public interface v3 {
    void a(d loadAdError);

    void b(u3 ad);
}
