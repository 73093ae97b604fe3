/*
 * A plain holder of an int code, set once for whoever receives it.
 */
package app.events;

/**
 * Event about the payment card, posted with a code such as 1579 (user data known) or 2461 (card
 * status updated).
 */
public final class CardEvent {
    public final int code;

    public CardEvent(int code) {
        this.code = code;
    }
}
