/*
 * Once per process, builds a timer on the computation scheduler, maps its result through
 * UmengInitTask, moves delivery to the main thread and subscribes a RetryCallback.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RxWarmup {

    public static boolean warmedUp;

    static {
        new Companion(0);
    }

    // Runs only once: a timer on the computation scheduler, observed on the main thread.
    public static void warmUp() {
        if (warmedUp) {
            return;
        }
        // The flag is set before the chain is built, so only the first call subscribes.
        warmedUp = true;

        Executor2 computation = SchedulerPool.computation;

        Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        Objects.requireNonNull(computation, "scheduler is null");
        TaskHandle s1 = new TimerSource(computation)
                .map(UmengInitTask.INSTANCE)
                .runOn(AndroidSchedulers.mainHolder.scheduler);

        Executor2 main = AndroidSchedulers.mainThread();
        TaskHandle s2 = new TaskHandle(s1, main, 0);
        s2.subscribe(new RetryCallback());
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }

}
