/*
 * Gathers the specs a composer-driven screen uses: only resources is built per registry, from the
 * given composer, while the other seven fields take class-level INSTANCE singletons, so every
 * registry shares them.
 */
package unnamed;

public final class ComponentRegistry {
    public final ToolbarState resources;
    public final TopBarSpec topBar;
    public final BottomBarSpec bottomBar;
    public final FabSpec fab;
    public final NavRailSpec navRail;
    public final DialogSpec dialog;
    public final ClearFlagAction snackbar;
    public final ClearFlagAction2 tooltip;

    public ComponentRegistry(ComposeHost composer) {
        this.resources = new ToolbarState(composer);
        this.topBar = TopBarSpec.INSTANCE;
        this.bottomBar = BottomBarSpec.INSTANCE;
        this.fab = FabSpec.INSTANCE;
        this.navRail = NavRailSpec.INSTANCE;
        this.dialog = DialogSpec.INSTANCE;
        this.snackbar = ClearFlagAction.INSTANCE;
        this.tooltip = ClearFlagAction2.INSTANCE;
    }
}
