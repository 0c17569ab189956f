package unnamed;

/**
 * Posted on the EventBus when the stored biometric unlock was turned on or off.
 */
public final class BiometricEvent {
}
