/*
 * Declares an identified source whose string result arrives as a Task and can be cancelled.
 */
package app.tokens;

import com.google.android.gms.tasks.Task;

public abstract interface TokenSource {
    public abstract String getId();

    public abstract Task<String> getTask();

    public abstract void cancel();
}
