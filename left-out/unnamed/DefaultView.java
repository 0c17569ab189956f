/*
 * Final subclass of BaseView that declares no members of its own.
 */
package unnamed;

public final class DefaultView extends BaseView {
}
