/*
 * A single query method, so callers can ask any screen without knowing its concrete class.
 */
package chat;

/**
 * A screen that tells whether the PIN must be asked again when it comes back to the front.
 */
public interface PinRequirement {
    boolean isPinRequired();
}
