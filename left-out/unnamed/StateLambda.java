/*
 * One callback type with three behaviours, chosen by kind, that reuses its generic fields. Kind 0
 * records state reads during a derived-state calculation, and kind 1 measures and places a row.
 * Any other kind, including the fixed 2 set by the second constructor, places each child from an
 * array with vertical alignment. Every branch returns the unit value, except the self-read failure
 * in kind 0.
 */
package unnamed;

public final class StateLambda implements ErrorCallback
{
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final int index;
	
	/**
	 * The casts in invoke require kind 0 to be given a DerivedState, a SizeTracker and an
	 * ObjectIntMap, and kind 1 a RowState, a Density and a Constraints. Any other value falls to
	 * the default branch, which casts to array types.
	 */
	public StateLambda(Object derivedState, Object sizeTracker, Object objectIntMap, int n, int kind)
	{
		this.kind = kind;
		this.first = derivedState;
		this.second = sizeTracker;
		this.third = objectIntMap;
		this.index = n;
	}
	
	public StateLambda(Constraints[] registryImpl, MeasureContext animatedScope, int n, int[] array)
	{
		this.kind = 2;
		this.first = registryImpl;
		this.second = animatedScope;
		this.index = n;
		this.third = array;
	}
	
	@Override
	public final Object invoke(Object invoke)
	{
		final int kind = this.kind;
		switch (kind)
		{
			case 0:
			{
				final DerivedState derivedState = (DerivedState) this.first;
				final SizeTracker sizeTracker = (SizeTracker) this.second;
				final ObjectIntMap objectIntMap = (ObjectIntMap) this.third;
				if (invoke != derivedState)
				{
					if (invoke instanceof StateHolder)
					{
						// Each StateHolder read stores the smaller of its earlier value and size
						// minus index. An absent key compares against Integer.MAX_VALUE, so the
						// first read stores the new value as is. For example, size 5 and index 2
						// give 3; a stored 1 stays 1, while a stored 4 becomes 3.
						final int n = sizeTracker.size - this.index;
						final int index = objectIntMap.indexOf(invoke);
						objectIntMap.set(Math.min(n, index >= 0 ? objectIntMap.values[index] : Integer.MAX_VALUE), invoke);
					}
					return UnitValue.INSTANCE;
				}
				Errors.fail("A derived state calculation cannot read itself");
				return null;
			}
			case 1:
			{
				final RowState rowState          = (RowState) this.first;
				final Density  density           = (Density) this.second;
				final Constraints constraints         = (Constraints) this.third;
				final Constraints.Placer parentScope      = (Constraints.Placer) invoke;
				final int           mainAxisSpacing     = rowState.spacing;
				final RowMeasurer constraintWidgetScope = rowState.measurer;
				final TransformedText measureScope          = rowState.text;
				// The provider may return null, in which case null is passed on as the parent-data
				// value.
				final ProviderResult     rowColumnParentData  = (ProviderResult) rowState.provider.invoke();
				Object rowColumnParentData2                   = null;
				if (rowColumnParentData != null)
				{
					rowColumnParentData2 = rowColumnParentData.value;
				}
				// The layout direction enters only as a flag that is true for Rtl. Both building
				// and measuring are given constraints.size.
				final RowItems orientationIndependentConstraints = MeasureHelper.buildItems(parentScope, mainAxisSpacing, measureScope, rowColumnParentData2, density.getLayoutDirection() == LayoutDirection.Rtl, constraints.size);
				constraintWidgetScope.measure(Orientation.Horizontal, orientationIndependentConstraints, this.index, constraints.size);
				// The row is placed with an offset of minus the rounded total measured size and 0
				// on the other axis.
				Constraints.Placer.placeRow(parentScope, constraints, Math.round(-constraintWidgetScope.result.totalSize()), 0);
				return UnitValue.INSTANCE;
			}
			default:
			{
				final Constraints[] registryImpl2       = (Constraints[]) this.first;
				final MeasureContext animatedScope        = (MeasureContext) this.second;
				final int[] array          = (int[]) this.third;
				final Constraints.Placer parentScope3 = (Constraints.Placer) invoke;
				// i walks the children and n2 the matching slot in array, and both step together.
				// The int array therefore needs at least as many entries as there are children, or
				// an ArrayIndexOutOfBoundsException is thrown.
				int i = 0;
				int n2 = 0;
				while (i < registryImpl2.length)
				{
					final Constraints registryImpl3 = registryImpl2[i];
					final int n3 = n2 + 1;
					final Object parentData = registryImpl3.getParentData();
					RowColumnParentData rowColumnParentData3;
					if (parentData instanceof RowColumnParentData)
					{
						rowColumnParentData3 = (RowColumnParentData) parentData;
					}
					else
					{
						rowColumnParentData3 = null;
					}
					Alignment alignment = null;
					if (rowColumnParentData3 != null)
					{
						alignment = rowColumnParentData3.alignment;
					}
					int values;
					// An item's own alignment from its parent data overrides the scope's vertical
					// alignment. Its vertical part is applied to the item's length.
					if (alignment != null)
					{
						// this.index is the extent within which the child's length is aligned.
						values = alignment.vertical.align(registryImpl3.length, this.index);
					}
					else
					{
						values = animatedScope.vertical.align(registryImpl3.length, this.index);
					}
					Constraints.Placer.placeItem(parentScope3, registryImpl3, array[n2], values);
					++i;
					n2 = n3;
				}
				return UnitValue.INSTANCE;
			}
		}
	}
}
