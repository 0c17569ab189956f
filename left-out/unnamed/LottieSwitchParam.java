/*
 * Immutable value holding a tint color, a raw resource id, checked and unchecked state values and
 * a SwitchCallback. equals and hashCode compare all five fields, and toString lists them.
 */
package unnamed;

public final class LottieSwitchParam {
    public final int checkState;
    public final int tintColor;
    public final int uncheckState;
    public final int rawRes;
    public final SwitchCallback switchCallback;

    /**
     * Parameters map by position, in an order that differs from the field declarations: i is
     * tintColor, i2 is rawRes, i3 is checkState, i4 is uncheckState.
     */
    public LottieSwitchParam(int i, int i2, int i3, int i4, SwitchCallback callback) {
        this.tintColor = i;
        this.rawRes = i2;
        this.checkState = i3;
        this.uncheckState = i4;
        this.switchCallback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LottieSwitchParam)) {
            return false;
        }
        LottieSwitchParam other = (LottieSwitchParam) obj;
        if (this.tintColor != other.tintColor) {
            return false;
        }
        if (this.rawRes != other.rawRes) {
            return false;
        }
        if (this.checkState != other.checkState) {
            return false;
        }
        if (this.uncheckState != other.uncheckState) {
            return false;
        }
        // The callback is compared last and is dereferenced directly, so equals and hashCode
        // require it to be non-null.
        return this.switchCallback.equals(other.switchCallback);
    }

    @Override
    public final int hashCode() {
        // tintColor's hash times 31 seeds nested Formatter.mixHash calls over rawRes, checkState
        // and uncheckState, each with 31, and the callback's hash is added last; these are the
        // same fields equals compares.
        return this.switchCallback.hashCode() + Formatter.mixHash(this.uncheckState, Formatter.mixHash(this.checkState, Formatter.mixHash(this.rawRes, Integer.hashCode(this.tintColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Example output: LottieSwitchParam(tintColor=1, rawRes=2, checkState=3, uncheckState=4,
        // switchCallback=...).
        StringBuilder sb = new StringBuilder("LottieSwitchParam(tintColor=");
        sb.append(this.tintColor);
        sb.append(", rawRes=");
        sb.append(this.rawRes);
        sb.append(", checkState=");
        sb.append(this.checkState);
        sb.append(", uncheckState=");
        sb.append(this.uncheckState);
        sb.append(", switchCallback=");
        sb.append(this.switchCallback);
        sb.append(")");
        return sb.toString();
    }
}
