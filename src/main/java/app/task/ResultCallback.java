/*
 * Declares how a result is delivered, as a code plus a serializable payload, and how an error is
 * signalled.
 */
package app.task;

import java.io.Serializable;

public interface ResultCallback {
    void onResult(int code, Serializable payload);

    void onError();
}
