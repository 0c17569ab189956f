/*
 * Abstract configuration shape whose subclasses supply eleven String values and one Integer
 * through accessors. The nested Builder declares no members here.
 */
package unnamed;

public abstract class ConfigBase {

    public abstract static class Builder {
    }

    public abstract String firstText();

    public abstract String secondText();

    public abstract String thirdText();

    public abstract String fourthText();

    public abstract String fifthText();

    public abstract String sixthText();

    public abstract String seventhText();

    public abstract String eighthText();

    public abstract String ninthText();

    public abstract String tenthText();

    public abstract Integer numericValue();

    public abstract String eleventhText();
}
