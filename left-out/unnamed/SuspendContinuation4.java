/*
 * Continuation for a suspending call on SuspendOwner. Each resume stores the result, sets the top
 * bit of label, and re-enters resume with 0 and this continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends BaseContinuation
{
	public int       state;
	public Object    result;
	public int       label;
	public final     SuspendOwner closeEnough;
	
	public SuspendContinuation4(SuspendOwner closeEnough, BaseContinuation completion)
	{
		super(completion);
		this.closeEnough = closeEnough;
	}
	
	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.closeEnough.resume(0, this);
	}
}
