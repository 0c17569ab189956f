/*
 * Holds the mutable anchor, margin, bias and chain data for one layout widget, plus three fixed
 * fields: the anchor, the strength and a strict flag.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintAnchorHolder {
    public final LayoutWidget anchor;
    public boolean dirty;
    public float bias;
    public final int strength;
    public final boolean isStrict;
    public boolean visible;
    public LayoutWidget topAnchor;
    public LayoutWidget bottomAnchor;
    public LayoutWidget baselineAnchor;
    public LayoutWidget centerAnchor;
    public int goneMargin;
    public LayoutWidget startAnchor;
    public LayoutWidget endAnchor;
    public boolean resolved;
    public int margin;
    public ArrayList chainMembers;
    public boolean inChain;

    /**
     * Only the anchor, strength, strict flag and a bias of 0 are set here; every other field keeps
     * its Java default (null, false or 0) until other code fills it.
     */
    public ConstraintAnchorHolder(LayoutWidget anchor, int value, boolean strict) {
        this.bias = 0.0F;
        this.anchor = anchor;
        this.strength = value;
        this.isStrict = strict;
    }
}
