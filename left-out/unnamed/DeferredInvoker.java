/*
 * Zero-argument function that captures animation settings when it is built and applies them
 * through holder.update when invoked. Each call reads the ref's current index and pairs it with
 * the source state via StateItem.withIndex. It then passes that pairing, the stored fields and a
 * false flag to the holder, and returns Unit.
 */
package unnamed;

public final class DeferredInvoker extends Lambda implements Function0 {
  public final Holder holder;
  public final State source;
  public final long duration;
  public final Ref ref;
  public final AnimationSpec spec;
  public final int count;
  public final boolean enabled;
  public final float scale;

  public DeferredInvoker(Holder holder, State state, Ref ref, long j, AnimationSpec animationSpec, int i, boolean z, float spec) {
    super(0);
    this.holder = holder;
    this.source = state;
    this.ref = ref;
    this.duration = j;
    this.spec = animationSpec;
    this.count = i;
    this.enabled = z;
    this.scale = spec;
  }

  @Override
  public final Object invoke() {
       final int index = this.ref.currentIndex();
       final State indexed;
       final var   source = this.source;
       indexed = StateItem.withIndex(source, index);

       holder.update(indexed, this.ref, this.duration, this.spec, this.count, this.enabled, this.scale, false);
       return Unit.INSTANCE;
  }
}
