/*
 * Wraps a supplier so that the delegate's result is computed once and then cached, using
 * double-checked locking on this instance. The cached fields are transient, so a deserialized copy
 * computes its value again on first use.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, Supplier
{
	public final Supplier delegate;
	public transient volatile boolean initialized;
	public transient Object  value;
	
	public MemoizingSupplier(Supplier delegate)
	{
		this.delegate = delegate;
	}
	
	@Override
	public final Object get()
	{
		if (!this.initialized)
		{
			synchronized (this)
			{
				if (!this.initialized)
				{
					Object value = this.delegate.get();
					this.value = value;
					// The volatile flag is written after the value, so a thread that sees it true
					// also sees the value when it reads the field unlocked. If the delegate
					// throws, the flag stays false and the next call tries again.
					this.initialized = true;
					return value;
				}
			}
		}
		return this.value;
	}
	
	@Override
	public final String toString()
	{
		if (this.initialized)
		{
			StringBuilder sb = new StringBuilder("<supplier that returned ");
			sb.append(this.value);
			sb.append(">");
			String string = sb.toString();
			StringBuilder sb2 = new StringBuilder("Suppliers.memoize(");
			sb2.append(string);
			sb2.append(")");
			return sb2.toString();
		}
		String delegate = this.delegate.toString();
		StringBuilder sb3 = new StringBuilder("Suppliers.memoize(");
		sb3.append(delegate);
		sb3.append(")");
		return sb3.toString();
	}
}
