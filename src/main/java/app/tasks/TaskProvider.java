/*
 * Declares access to a Play services Task plus a separate no-argument complete() step.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public abstract interface TaskProvider {
    public abstract Task getTask();

    public abstract void complete();
}
