/*
 * Layout scope that can also return the LayoutNode holding its layout state.
 */
package unnamed;

public interface LayoutStateOwner extends MeasureScope {
    LayoutNode getLayoutState();
}
