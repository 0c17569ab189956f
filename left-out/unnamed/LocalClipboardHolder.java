/*
 * Supplies no value: invoke passes "LocalClipboard" to throwMissingLocal and then throws, so it
 * never returns normally.
 */
package unnamed;

public final class LocalClipboardHolder
    extends LambdaBase
    implements ValueProvider {
  public static final LocalClipboardHolder INSTANCE = new LocalClipboardHolder();

  public LocalClipboardHolder() {
    super(0);
  }

  @Override
  public final Object invoke() {
      ComposeLocalsKt.throwMissingLocal("LocalClipboard");
      throw null;
  }
}
