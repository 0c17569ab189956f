/*
 * Holds one static, raw-typed HashSet shared through the class.
 */
package unnamed;

import java.util.HashSet;

public class ActiveRequests {
    
    /* ----------------------------------- Variable ----------------------------------- */

    public static final HashSet activeRequests = new HashSet();

}
