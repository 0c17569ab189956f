/*
 * Records one reflective method target: its class, receiver, method and argument list.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInfo {
    public final Class targetClass;
    public final Object receiver;
    public final Method method;
    public final List arguments;

    public MethodInfo(Class clazz, Object object, Method method, ArrayList arrayList) {
        this.targetClass = clazz;
        this.receiver = object;
        this.method = method;
        // The list is wrapped in an unmodifiable view, not copied, so later changes made through
        // the caller's list still show here.
        this.arguments = Collections.unmodifiableList(arrayList);
    }

    /**
     * Formats as class name, method name, "()" and then the list, for example "Foo.bar() [1, 2]".
     */
    public final String toString() {
        return String.format("%s.%s() %s", new Object[]{this.targetClass.getName(), this.method.getName(), this.arguments});
    }
}
