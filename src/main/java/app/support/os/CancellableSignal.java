/*
 * One-shot cancellation flag that notifies an optional listener and an optional platform
 * CancellationSignal. cancel marks the flag under the object's lock, then calls both targets
 * outside it. While those calls run, inProgress makes setOnCancelListener wait. A listener set
 * after cancellation is called at once.
 */
package app.support.os;

import android.os.CancellationSignal;

public final class CancellableSignal
{
    public boolean inProgress;
    public boolean canceled;
    public OnCancelListener onCancelListener;

    public final void cancel() {
        OnCancelListener listener = null;
        CancellationSignal object = null;
        synchronized (this) {
            // Only the first call does anything; later calls return immediately.
            if (canceled) return;
            canceled = true;
            inProgress = true;
            listener = onCancelListener;
            object = cancellationSignal;
        }
        try {
            // The callbacks run outside the lock, and the finally block clears inProgress and
            // wakes waiters even if a callback throws.
            if (listener != null) listener.onCancel();
            if (object != null) {
                object.cancel();
            }
        } finally {
            synchronized (this) {
                inProgress = false;
                notifyAll();
            }
        }
    }

    public CancellationSignal cancellationSignal;

    public final void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Wait until a running cancel() has finished notifying
            while (inProgress) {
                try {
                    // An interrupt is swallowed, and the loop re-checks inProgress.
                    wait();
                } catch (InterruptedException interruptedException) {
                }
            }
            if (onCancelListener == listener) return;
            onCancelListener = listener;
            if (!canceled || listener == null) return;
        }
        // Reached only when the signal is already canceled and a new non-null listener was set; it
        // runs outside the lock.
        listener.onCancel();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
