/*
 * A stateless singleton step that emits element 0 of its ElementList to the output and ignores the
 * scope, applier and options.
 */
package unnamed;

public final class FirstElementOperation extends Step2 {
    public static final FirstElementOperation INSTANCE = new FirstElementOperation();

    private FirstElementOperation() {
        super(0, 1, 1);
    }

    @Override
    public final void execute(ElementList elementList, Scope scope, Output output, ComposeApplier applier, Options options) {
        output.emit(elementList.get(0));
    }
}
