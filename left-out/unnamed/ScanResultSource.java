package unnamed;

import java.util.List;

/**
 * Exposes a list of items, a ScanSource and a readiness flag.
 */
public interface ScanResultSource {
    List getItems();

    ScanSource getSource();

    boolean isReady();
}
