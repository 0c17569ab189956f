/*
 * Relays input callbacks to an InputController without keeping it reachable. Every call re-reads
 * the weak reference and returns early once the controller is collected or not enabled, and text
 * changes are also dropped while it is suppressed. Text changes are dispatched as TextChangeEvent
 * objects, a start sets the controller's change state to TRUE, and results are written to its
 * result state. Both states are created lazily on first use.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * Forwards callbacks to an {@link InputController} that is held only through a weak reference.
 */
public final class WeakTextWatcher extends TextWatcherBase {

    public final WeakReference owner; // WeakReference<InputController>

    public WeakTextWatcher(InputController obj) {
        //noinspection unchecked
        owner = new WeakReference(obj);
    }

    @Override
    public final void onTextChanged(int i, CharSequence text) {
        if (owner.get() == null) {
            return;
        } else if (((InputController) owner.get()).suppressed) {
            return;
        } else if (!((InputController) owner.get()).enabled) {
            return;
        }
        TextChangeEvent event = new TextChangeEvent(i, text);
        ((InputController) owner.get()).dispatch(event);
    }

    @Override
    public final void onTextStarted() {
        if (owner.get() == null) {
            return;
        } else if (!((InputController) owner.get()).enabled) {
            return;
        }
        InputController controller = (InputController) owner.get();
        if (controller.changeState == null) {
            controller.changeState = new MutableState2();
        }
        InputController.setState(controller.changeState, Boolean.TRUE);
    }

    @Override
    public final void onResult(Result received) {
        if (owner.get() == null) {
            return;
        } else if (!((InputController) owner.get()).enabled) {
            return;
        }
        Result finalResult;
        Result result = received;
        if (result.type == -1) {
            // No type given: derive it from the controller's input type
            int inputType = ((InputController) owner.get()).getInputType();
            // The new type is 2 when any of the input type's low 15 bits is set and
            // InputUtils.seekModifier returns false; otherwise it stays -1. The value is kept
            // either way.
            finalResult = new Result(result.value,
                    (inputType & 0x7fff) != 0 && !InputUtils.seekModifier(inputType) ? 2 : -1);
        } else {
            Result result1 = received;
            finalResult = result1;
        }

        InputController controller = (InputController) owner.get();
        if (controller.resultState == null) {
            controller.resultState = new MutableState2();
        }

        InputController.setState(controller.resultState, finalResult);
    }
}
