// Stand-in for the StartApp ad: no splash or ad is drawn, and every ad counts as shown.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.sdk.ads.splash.SplashConfig;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public boolean showAd() {
        return true;
    }

    public void loadAd() {
    }

    public void onBackPressed() {
    }
}
