package unnamed;

import java.io.IOException;

/**
 * One request of a Retrofit API (see CallAdapterFactory): execute() sends it and returns the
 * answer's body, or throws HttpStatusException for an error status.
 */
public interface ApiCall<T> {
    T execute() throws IOException;
}
