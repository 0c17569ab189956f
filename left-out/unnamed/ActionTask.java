/*
 * Adapts a TaskAction to BaseTask: in mode 0 (first constructor) getValue runs the action and
 * returns -1; in mode 1 (second constructor, restart true) it returns the action's result as a
 * long.
 */
package unnamed;

public final class ActionTask extends BaseTask {
  public final int mode;
  public final TaskAction action;

  public ActionTask(String name, boolean restart, TaskAction action) {
    super(name, restart);
    this.mode = 0;
    this.action = action;
  }

  public ActionTask(String name, TaskAction action) {
    super(name, true);
    this.mode = 1;
    this.action = action;
  }

  @Override
  public final long getValue() {
    switch (mode) {
      case 0:
        {
          this.action.invoke();
          return -1L;
        }
      default:
        return ((Number) this.action.invoke()).longValue();
    }
  }
}
