/*
 * Pairs a float value with an int count; both fields are final.
 */
package unnamed;

public final class Tally {
    public final int count;
    public final float value;

    public Tally(float value, int count) {
        this.count = count;
        this.value = value;
    }
}
