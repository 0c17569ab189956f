/*
 * Animates from an initial value to a target by converting both to vectors once and handing value,
 * velocity and duration queries to a vectorized spec. Queries take a play time in nanoseconds.
 * Before the animation finishes they go through the spec; after it finishes they return the target
 * value and the spec's end velocity. Duration and end velocity are computed lazily on first use
 * and cached in mutable fields.
 */
package unnamed;

public final class TargetBasedAnimation implements Animation2 {

    public final VectorizedAnimationSpec animationSpec;

    public final Pair2 typeConverter;

    public final Object targetValue;

    public final Object initialValue;

    public final AnimationVector startVector;

    public final AnimationVector endVector;

    public final AnimationVector initialVelocityVector;

    /**
     * -1 means not yet computed; the constructor sets it, and getDurationNanos fills it in on
     * first call.
     */
    public long durationNanos;

    public AnimationVector cachedVelocity;

    @Override
    public final boolean isInfinite() {
        return animationSpec.isInfinite();
    }

    @Override
    public final long getDurationNanos() {
        if (durationNanos < 0) {
            durationNanos = animationSpec.getDurationNanos(startVector, endVector, initialVelocityVector);
        }
        return durationNanos;
    }

    @Override
    public final Pair2 getTypeConverter() {
        return typeConverter;
    }

    @Override
    public final AnimationVector getVelocityVectorFromNanos(long playTimeNanos) {
        if (!isFinishedFromNanos(playTimeNanos)) {
            return animationSpec.getVelocityFromNanos(playTimeNanos, startVector, endVector, initialVelocityVector);
        }
        // The end velocity does not depend on play time, so it is computed once and reused for
        // every finished-time query.
        AnimationVector animationVector = cachedVelocity;
        if (animationVector == null) {
            animationVector = animationSpec.getEndVelocity(startVector, endVector, initialVelocityVector);
            cachedVelocity = animationVector;
        }
        return animationVector;
    }

    @Override
    public final Object getTargetValue() {
        return targetValue;
    }

    @Override
    public final Object getValueFromNanos(long playTimeNanos) {
        if (!isFinishedFromNanos(playTimeNanos)) {
            AnimationVector valueFromNanos = animationSpec.getValueFromNanos(playTimeNanos, startVector, endVector, initialVelocityVector);
            int size = valueFromNanos.getSize();
            for (int i = 0; i < size; i++) {
                // A NaN component is reported, but the value is still converted and returned.
                if (Float.isNaN(valueFromNanos.get(i))) {
                    ErrorReporter.reportError("AnimationVector cannot contain a NaN. " + (Object)valueFromNanos + ". Animation: " + this + ", playTimeNanos: " + playTimeNanos);
                }
            }
            return typeConverter.convertFromVector.invoke(valueFromNanos);
        }
        // Once finished, the exact target is returned rather than an interpolated value, so the
        // end value is not affected by rounding.
        return targetValue;
    }

    @Override
    public final String toString() {
        // Nanoseconds become milliseconds by integer division, so 250,999,999 ns shows as 250 ms.
        // Calling this also computes and caches the duration.
        return "TargetBasedAnimation: " + initialValue + " -> " + targetValue + ",initial velocity: " + (Object)initialVelocityVector + ", duration: " + (getDurationNanos() / 1000000) + " ms,animationSpec: " + animationSpec;
    }

    public TargetBasedAnimation(AnimationSpecFactory animationSpec, Pair2 typeConverter, Object initialValue, Object targetValue, AnimationVector initialVelocityVector) {
        VectorizedAnimationSpec vectorizedAnimationSpec = animationSpec.vectorize(typeConverter);
        this.animationSpec = vectorizedAnimationSpec;
        this.typeConverter = typeConverter;
        this.targetValue = targetValue;
        this.initialValue = initialValue;
        startVector = (AnimationVector)typeConverter.convertToVector.invoke(initialValue);
        endVector = (AnimationVector)typeConverter.convertToVector.invoke(targetValue);
        // A given initial velocity is copied so later changes to the caller's vector cannot affect
        // this animation. Without one, a zero vector of the same size as the converted initial
        // value is used.
        this.initialVelocityVector = initialVelocityVector != null ? CoroutineUtils.copy(initialVelocityVector) : ((AnimationVector)typeConverter.convertToVector.invoke(initialValue)).newZeroVector();
        durationNanos = -1;
    }

}
