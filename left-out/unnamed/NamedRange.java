/*
 * Range descriptor whose min label is the name itself and whose max label is the name followed by
 * " maximum"; toString returns the name.
 */
package unnamed;

public final class NamedRange implements RangeDescriptor {

    /* ----------------------------------- Variable ----------------------------------- */

    public final Label minLabel;
    public final Label maxLabel;
    public final String name;

    /* ----------------------------------- Function ----------------------------------- */

    public NamedRange(String name) {
        this.name = name;
        minLabel = new Label(name);
        // A null name throws NullPointerException here.
        String string = name.concat(" maximum");
        maxLabel = new Label(string);
    }

    @Override
    public final String toString() {
        return name;
    }
}
