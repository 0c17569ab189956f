/*
 * Final subclass of BaseAction that declares no members of its own.
 */
package unnamed;

public final class LinkAction extends BaseAction {
}
