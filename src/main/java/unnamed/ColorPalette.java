/*
 * Immutable holder of 42 long values, swatch01 through swatch42, each set once by the constructor
 * and read directly as public fields.
 */
package unnamed;

public final class ColorPalette {
    /**
     * Every swatch is final, so a palette never changes after construction. The class declares no
     * methods beyond the constructor, and because equals and hashCode are not overridden, two
     * palettes holding identical values are still unequal unless they are the same object.
     */
    public final long swatch01;
    public final long swatch02;
    public final long swatch03;
    public final long swatch04;
    public final long swatch05;
    public final long swatch06;
    public final long swatch07;
    public final long swatch08;
    public final long swatch09;
    public final long swatch10;
    public final long swatch11;
    public final long swatch12;
    public final long swatch13;
    public final long swatch14;
    public final long swatch15;
    public final long swatch16;
    public final long swatch17;
    public final long swatch18;
    public final long swatch19;
    public final long swatch20;
    public final long swatch21;
    public final long swatch22;
    public final long swatch23;
    public final long swatch24;
    public final long swatch25;
    public final long swatch26;
    public final long swatch27;
    public final long swatch28;
    public final long swatch29;
    public final long swatch30;
    public final long swatch31;
    public final long swatch32;
    public final long swatch33;
    public final long swatch34;
    public final long swatch35;
    public final long swatch36;
    public final long swatch37;
    public final long swatch38;
    public final long swatch39;
    public final long swatch40;
    public final long swatch41;
    public final long swatch42;

    /**
     * All 42 parameters are positional and share the type long, so the compiler cannot detect two
     * swapped arguments. Callers must pass the values in exactly the order swatch01 to swatch42,
     * and each value lands in the field with the same number.
     */
    public ColorPalette(long swatch01, long swatch02, long swatch03, long swatch04, long swatch05, long swatch06, long swatch07, long swatch08, long swatch09, long swatch10, long swatch11, long swatch12, long swatch13, long swatch14, long swatch15, long swatch16, long swatch17, long swatch18, long swatch19, long swatch20, long swatch21, long swatch22, long swatch23, long swatch24, long swatch25, long swatch26, long swatch27, long swatch28, long swatch29, long swatch30, long swatch31, long swatch32, long swatch33, long swatch34, long swatch35, long swatch36, long swatch37, long swatch38, long swatch39, long swatch40, long swatch41, long swatch42) {
        // Each value is stored as given, with no range check or conversion, so 0, negative numbers
        // and any other long are all accepted.
        this.swatch01 = swatch01;
        this.swatch02 = swatch02;
        this.swatch03 = swatch03;
        this.swatch04 = swatch04;
        this.swatch05 = swatch05;
        this.swatch06 = swatch06;
        this.swatch07 = swatch07;
        this.swatch08 = swatch08;
        this.swatch09 = swatch09;
        this.swatch10 = swatch10;
        this.swatch11 = swatch11;
        this.swatch12 = swatch12;
        this.swatch13 = swatch13;
        this.swatch14 = swatch14;
        this.swatch15 = swatch15;
        this.swatch16 = swatch16;
        this.swatch17 = swatch17;
        this.swatch18 = swatch18;
        this.swatch19 = swatch19;
        this.swatch20 = swatch20;
        this.swatch21 = swatch21;
        this.swatch22 = swatch22;
        this.swatch23 = swatch23;
        this.swatch24 = swatch24;
        this.swatch25 = swatch25;
        this.swatch26 = swatch26;
        this.swatch27 = swatch27;
        this.swatch28 = swatch28;
        this.swatch29 = swatch29;
        this.swatch30 = swatch30;
        this.swatch31 = swatch31;
        this.swatch32 = swatch32;
        this.swatch33 = swatch33;
        this.swatch34 = swatch34;
        this.swatch35 = swatch35;
        this.swatch36 = swatch36;
        this.swatch37 = swatch37;
        this.swatch38 = swatch38;
        this.swatch39 = swatch39;
        this.swatch40 = swatch40;
        this.swatch41 = swatch41;
        this.swatch42 = swatch42;
    }
}
