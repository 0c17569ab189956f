/*
 * Resolves localLifecycleOwner once, when the class loads. It first tries the getter found by
 * reflection on a class loaded through ComposeLifecycleSupport's class loader. That getter's value
 * is used only if the method carries no MarkerAnnotation and the result is an
 * androidx.compose.runtime.oO0OO0Oo. A marked getter, a value of another type, or any Throwable
 * thrown along the way falls back to a new SchedulerHolder around a SelectorFunction.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LocalLifecycleOwnerHolder {
    public static final androidx.compose.runtime.oO0OO0Oo localLifecycleOwner;

    static {
        Object result;
        try {
            int debug = Probe.DEBUG;
            Method getter = ComposeLifecycleSupport.class.getClassLoader()
                    .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalLifecycleOwner", (Class<?>[]) null);
            Annotation[] annotations = getter.getAnnotations();
            int length = annotations.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    if (!(annotations[index] instanceof MarkerAnnotation)) {
                        index++;
                        continue;
                    }
                } else {
                    // This branch is reached only after the loop has checked every annotation and
                    // found none to be a MarkerAnnotation. The getter is static, so it is invoked
                    // with a null receiver.
                    Object value = getter.invoke(null, (Object[]) null);
                    if (value instanceof androidx.compose.runtime.oO0OO0Oo) {
                        result = value;
                        break;
                    }
                }
                // a marked getter or a value of another type gives no local
                result = null;
                break;
            }
        } catch (Throwable th) {
            int debug = Probe.DEBUG;
            result = new ErrorWrapper(th);
        }
        int debug = Probe.DEBUG;
        androidx.compose.runtime.oO0OO0Oo local =
                (androidx.compose.runtime.oO0OO0Oo) (!(result instanceof ErrorWrapper) ? result : null);
        // An ErrorWrapper was turned into null above, so a failed lookup also ends up here.
        if (local == null) {
            SelectorFunction factory = new SelectorFunction(22);
            local = new SchedulerHolder(factory);
        }
        localLifecycleOwner = local;
    }
}
