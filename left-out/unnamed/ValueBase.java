/*
 * Final class that adds no members to ValueSupport.
 */
package unnamed;

public final class ValueBase extends ValueSupport {
}
