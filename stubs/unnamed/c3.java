// Stand-in for the AdMob full-screen callback: d() shown, a() dismissed, b(error) failed to show.
package unnamed;

import com.google.android.gms.ads.a;

public interface c3 {
    void d();

    void a();

    void b(a adError);
}
