/*
 * Adds no members; all its behaviour comes from NodeHelperBase.
 */
package unnamed;

public final class NodeHelperAlt extends NodeHelperBase
{
}
