/*
 * Abstract subclass of ChannelHolderBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractChannelHolder extends ChannelHolderBase {
}
