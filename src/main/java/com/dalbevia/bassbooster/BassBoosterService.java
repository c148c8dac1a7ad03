/*
 * Each start command reuses one BassBoost made on the first and sets its strength from the
 * intent's "strength" extra when the device supports setting one. It then enables the effect;
 * onDestroy disables and releases it.
 */
package com.dalbevia.bassbooster;

import android.app.Service;
import android.content.Intent;
import android.media.audiofx.BassBoost;
import android.os.IBinder;

/**
 * Boosts the bass of all audio while it runs: session 0 is the global output mix.
 */
public class BassBoosterService extends Service {
    BassBoost bassBoost;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (bassBoost == null) {
            bassBoost = new BassBoost(0, 0);
        }
        if (bassBoost.getStrengthSupported()) {
            // A missing extra gives strength 0; the int is cast to short, so a value such as 600
            // stays 600.
            bassBoost.setStrength((short) intent.getIntExtra("strength", 0));
        }
        bassBoost.setEnabled(true);
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        if (bassBoost != null) {
            bassBoost.setEnabled(false);
            bassBoost.release();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
