/*
 * Combines Mappable and Indexed with a mapping from one int index to another.
 */
package unnamed;

public interface IndexMapper extends Mappable, Indexed {
    int mapIndex(int var);
}
