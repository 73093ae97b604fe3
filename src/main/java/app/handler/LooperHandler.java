/*
 * Wraps android.os.Handler so messages are handled on the thread of the given Looper, optionally
 * through a Callback.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import android.os.Handler.Callback;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper,
                         Callback callback) {
        super(looper, callback);
    }

}
