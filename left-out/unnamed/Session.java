/*
 * Mutable session holder that starts with an empty attributes map, a new RequestParams and a null
 * token.
 */
package unnamed;

import java.util.HashMap;

public class Session {
    public HashMap attributes;
    public RequestParams state;
    public String token;

    public Session() {
        this.state = new RequestParams();
        this.attributes = new HashMap(1);
    }
}
