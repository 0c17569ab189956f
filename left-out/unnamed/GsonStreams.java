/*
 * Holds one volatile static field of a Gson stream type, so writes to it are visible across
 * threads.
 */
package unnamed;

public abstract class GsonStreams {

    public volatile static com.google.gson.stream.oO0OO00 cachedWriter;

}
