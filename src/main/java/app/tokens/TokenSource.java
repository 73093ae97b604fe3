package app.tokens;

import tasks.Task;

/**
 * Source of a string Task, identified by getId and cancellable.
 */
public abstract interface TokenSource {
    public abstract String getId();

    public abstract Task<String> getTask();

    public abstract void cancel();
}
