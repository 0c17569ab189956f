/*
 * Holds two final components; loading the class also constructs a ValuePairDefaults instance.
 */
package unnamed;

public final class ValuePair {

    public final FirstComponent firstValue;
    public final SecondComponent secondValue;

    static {
        // 初始化伴生对象
        new ValuePairDefaults(0);
    }

    public ValuePair(FirstComponent first, SecondComponent second) {
        firstValue = first;
        secondValue = second;
    }
}
