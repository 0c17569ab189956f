/*
 * Proxy handler that calls onChanged on a weakly held listener when a proxied call's boolean first
 * argument is true. Because the reference is weak, the proxy does not keep the listener alive, and
 * every call returns null whatever the method.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Notifies the weakly held listener when the proxied call's first argument is true.
 */
public final class WeakListenerProxy implements InvocationHandler {

    public WeakReference<Listener> listenerRef;

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) {
        WeakReference<Listener> reference = listenerRef;
        try {
            if (((Boolean) objArr[0]).booleanValue()
                    && reference.get() != null) {
                reference.get().onChanged();
            }
        } catch (Exception e) {}
        return null;
    }
}
