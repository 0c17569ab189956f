/*
 * Describes a pending future for debugging by reading the completer info held in the reference and
 * showing its tag.
 */
package unnamed;

public final class CompleterToString extends AbstractCompleter {
  public final CompleterRef completerRef;

  public CompleterToString(CompleterRef completerRef) {
    this.completerRef = completerRef;
  }

  @Override public final String pendingToString() {
    CompleterInfo completerInfo = (CompleterInfo) completerRef.ref.get();
    // A cleared reference gives a fixed notice instead of the tag.
    if (completerInfo == null) {
      return "Completer object has been garbage collected, future will fail soon";
    }
    return "tag=[" + completerInfo.tag + "]";
  }
}
