/*
 * Adds no members of its own and inherits everything from MenuBase.
 */
package unnamed;

public class ExtendedBase extends MenuBase {
}
