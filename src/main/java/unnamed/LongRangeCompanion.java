package unnamed;

/**
 * LongRange's companion; LongRange creates one when its class loads. It holds nothing.
 */
public final class LongRangeCompanion {
}
