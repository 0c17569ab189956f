/*
 * Declares one method that takes another Visitor as its argument.
 */
package unnamed;

public interface Visitor {
    void accept(Visitor visitor);
}
