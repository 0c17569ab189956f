/*
 * A per-frame callback that rebuilds an AnimationState from the initial value and velocity, the
 * seek animation's converter and target, and the received frame time. It runs one frame of that
 * state through AnimationFrames.runFrame with the velocity threshold and frame sender, then
 * publishes the state in into.value.
 */
package unnamed;

public final class SeekFunction implements ErrorCallback {
   public final MutableRef into;
   public final Object initValue;
   public final Animation2 seekAnimation;
   public final AnimationVector initVelocityVector;
   public final ValueConverter typeConverter;
   public final float velocityThreshold;
   public final ErrorCallback sendAnimationFrame;

   public SeekFunction(MutableRef into, Object initValue, Animation2 seekAnimation, AnimationVector initVelocityVector, ValueConverter typeConverter, float velocityThreshold, ErrorCallback sendAnimationFrame) {
      this.into = into;
      this.initValue = initValue;
      this.seekAnimation = seekAnimation;
      this.initVelocityVector = initVelocityVector;
      this.typeConverter = typeConverter;
      this.velocityThreshold = velocityThreshold;
      this.sendAnimationFrame = sendAnimationFrame;
   }

   @Override
   public final Object invoke(Object frameTime) {
      // The frame time must be a Long. It is passed twice to the state, so each call starts a
      // fresh state at that time.
      long it = (Long)frameTime;
      AnimationState state = new AnimationState(this.initValue, this.seekAnimation.getVectorConverter(), this.initVelocityVector, it, this.seekAnimation.getTargetValue(), it, new ConverterTask(this.typeConverter, 1));
      AnimationFrames.runFrame(state, it, this.velocityThreshold, this.seekAnimation, this.typeConverter, this.sendAnimationFrame);
      this.into.value = state;
      return UnitValue.INSTANCE;
   }
}
