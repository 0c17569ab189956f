/*
 * Stateless singleton Transformer2 whose default value is 0. The apply method hands its argument
 * and this element to the given callback. The combine, wrapSingle and wrapMany methods delegate to
 * Combiners and Coroutines, passing this as the first argument.
 */
package unnamed;

/**
 * Stateless element whose default value is zero.
 */
public final class IdentityTransform implements Transformer2
{
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    private IdentityTransform()
    {
    }

    @Override
    public final Object apply(Function2 accept, Object Transformer)
    {
        // The callback receives the passed object first and this element second.
        return accept.invoke(Transformer, this);
    }

    @Override
    public final float getDefault()
    {
        return 0.0f;
    }

    @Override
    public final CallContext combine(CallContext Combiner2)
    {
        return Combiners.combine(this, Combiner2);
    }

    @Override
    public final CallContext wrapSingle(Marker2 Marker)
    {
        return Coroutines.wrapSingle(this, Marker);
    }

    @Override
    public final Wrapper2 wrapMany(Marker2 Marker)
    {
        return Coroutines.wrapMany(this, Marker);
    }
}
