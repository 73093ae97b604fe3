/*
 * Holds a fixed type and an optional message, which callers set after construction.
 */
package app.events;

/**
 * Event for BaseActivity's common UI: type 1543 shows the progress dialog (with message, or the
 * generic loading text), 2769 hides it, 3461 shows message in a toast.
 */
public final class UiEvent {
    public final int type;
    public String message;

    public UiEvent(int type) {
        this.type = type;
    }
}
