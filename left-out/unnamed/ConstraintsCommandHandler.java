/*
 * Pairs a work spec and its start id with a CheckerList built over the tracker set of the
 * dispatcher's runtime; the context is accepted but not kept.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {

  static {
    Logger3.getTag("ConstraintsCmdHandler");
  }

  public final int startId;
  public final CheckerList tracker;
  public final WorkSpecHolder workSpec;

  public ConstraintsCommandHandler(
      Context context, WorkSpecHolder spec, int startId, ActionHandler dispatcher) {
    this.workSpec = spec;
    this.startId = startId;
    TrackerSet listener = dispatcher.runtime.trackers;
    this.tracker = new CheckerList(listener);
  }
}
