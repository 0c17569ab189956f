/*
 * Builds PROVIDERS once, at class load. A one-element list holding a DefaultProviderFactory is
 * iterated, wrapped in IteratorSequence and OnceSequence, and collected by SequenceUtils.toList.
 * Any failure while creating the factory is rethrown as ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderHolder {
    public static final List PROVIDERS;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ProviderFactory[]{new DefaultProviderFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        IteratorSequence sequence = new IteratorSequence(2, iterator);
        PROVIDERS = SequenceUtils.toList(new OnceSequence(sequence));
    }
}
