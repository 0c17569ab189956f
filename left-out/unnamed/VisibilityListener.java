/*
 * Animator listener whose behaviour is fixed by the constructor: either it shows one view and
 * applies a final visibility, or it counts ends across a batch of animators and forwards the batch
 * start and end once.
 */
package unnamed;

/**
 * mode 0：动画结束且未取消时，把目标视图的可见性设为 {@code counter}。<br>
 * mode 1：统计 {@link ViewAnimationBatch} 中已结束的动画数，并转发开始与结束事件。
 */
public final class VisibilityListener extends AnimatorAdapter {
    public final int mode;
    public final Object target;
    /**
     * In mode 0 this is the visibility value applied at the end; in mode 1 it counts finished
     * animators.
     */
    public int counter;
    /**
     * In mode 0 this marks a cancellation; in mode 1 it marks that the batch start was already
     * forwarded, so later starts in the same run are not passed on.
     */
    public boolean ended = false;

    public VisibilityListener(VisibilityTarget target, int counter) {
        this.counter = counter;
        this.mode = 0;
        this.target = target;
    }

    public VisibilityListener(ViewAnimationBatch target) {
        this.mode = 1;
        this.target = target;
        this.counter = 0;
    }

    @Override
    public void onCancel() {
        switch (this.mode) {
            case 0 -> this.ended = true;
            default -> {}
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0 -> ((VisibilityTarget) this.target).view.setVisibility(android.view.View.VISIBLE);
            default -> {
                if (!ended) {
                    ended = true;
                    AnimationListener viewAnimationBatch = ((ViewAnimationBatch) this.target).listener;

                    if (viewAnimationBatch != null) {
                        viewAnimationBatch.onStart();
                    }
                }
            }
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.mode) {
            case 0 -> {
                if (!this.ended) {
                    ((VisibilityTarget) target).view.setVisibility(counter);
                }
            }
            default -> {
                counter++;
                ViewAnimationBatch batch = (ViewAnimationBatch) target;

                // With three animators, the third end fires the batch listener and resets counter,
                // ended and batch.started for the next run.
                if (counter == batch.animators.size()) {
                    AnimationListener listener = batch.listener;

                    if (listener != null) {
                        listener.onAnimationEnd();
                    }

                    counter = 0;
                    this.ended = false;
                    batch.started = false;
                }
            }
        }
    }
}
