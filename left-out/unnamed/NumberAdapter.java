/*
 * Contract for reading one Number from a Gson stream-package reader.
 */
package unnamed;

public interface NumberAdapter {

    Number readNumber(com.google.gson.stream.oO0OO0O reader);
}
