/*
 * Runs one of five content functions, chosen by the case index fixed at construction, passing the
 * stored owner and target plus a composer and updated change flags. Each call sets bit 0 of the
 * stored flags before updating them and returns the shared unit value.
 */
package unnamed;

public final class ActionInvoker2 implements Function2 {
    public final int caseIndex;
    public final Owner owner;
    public final TargetModel target;
    public final int changed;

    public ActionInvoker2(Owner owner, TargetModel target, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.caseIndex;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Indexes 0 to 3 pick their own functions; any other index, negative ones included, falls
        // through to the expanded entry content after the switch.
        switch (mode) {
            case 0: {
                int changedFlags = RecomposeFlags.update(this.changed | 1);
                OwnerScreens.primaryContent(this.owner, this.target, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeFlags.update(this.changed | 1);
                OwnerScreens.secondaryContent(this.owner, this.target, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
            case 2: {
                int changedFlags = RecomposeFlags.update(this.changed | 1);
                DetailContent.content(this.owner, this.target, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
            case 3: {
                int changedFlags = RecomposeFlags.update(this.changed | 1);
                EntryContent.compactContent(this.owner, this.target, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
        }
        int changedFlags = RecomposeFlags.update(this.changed | 1);
        EntryContent.expandedContent(this.owner, this.target, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
