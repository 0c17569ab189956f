/*
 * An EnabledCondition whose isEnabled check returns true in every case.
 */
package unnamed;

public class AlwaysEnabled implements EnabledCondition {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
