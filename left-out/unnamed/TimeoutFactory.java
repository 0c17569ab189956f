/*
 * Wraps a spec factory so that each spec it creates is a TimeoutSpec around the delegate's spec,
 * with a fixed delay in milliseconds. Equality requires the same delay and an equal delegate, and
 * the hash combines these same two fields, so it agrees with equals.
 */
package unnamed;

public final class TimeoutFactory implements AnimationSpecFactory
{
	public final AnimationSpecFactory delegate;
	public final long           delayMillis;
	
	public TimeoutFactory(BaseSpecFactory baseSpecFactory, long delayMillis)
	{
		this.delegate = baseSpecFactory;
		this.delayMillis = delayMillis;
	}
	
	@Override
	public final boolean equals(Object other)
	{
		if (!(other instanceof TimeoutFactory))
		{
			return false;
		}
		TimeoutFactory timeoutFactory = (TimeoutFactory) other;
		return timeoutFactory.delayMillis == this.delayMillis && Equality.areEqual(timeoutFactory.delegate, this.delegate);
	}
	
	@Override
	public final int hashCode()
	{
		// Computed as hash(delay) + 31 × hash(delegate). A null delegate would throw here.
		return Long.hashCode(this.delayMillis) + this.delegate.hashCode() * 31;
	}
	
	@Override
	public final VectorizedAnimationSpec createWithTimeout(Pair2 typeConverter)
	{
		return new TimeoutSpec(this.delegate.createWithTimeout(typeConverter), this.delayMillis);
	}
}
