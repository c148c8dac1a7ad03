/*
 * Packages a result code and a serializable payload with a callback holder as a Runnable, so that
 * delivery can be posted to run later. When run, it passes both values to the ResultCallback
 * obtained from the holder.
 */
package app.task;

import com.google.android.gms.internal.ads.Kn;

import java.io.Serializable;

public final class CallbackRunnable implements Runnable {
    public final Kn callback;
    public final int code;
    public final Serializable payload;
    public CallbackRunnable(Kn callback, int code, Serializable payload) {
        this.callback = callback;
        this.code = code;
        this.payload = payload;
    }

    /**
     * The cast throws ClassCastException unless the referenced object implements ResultCallback.
     */
    public final void run() {
        ((ResultCallback) this.callback.o).onResult(this.code, this.payload);
    }
}
