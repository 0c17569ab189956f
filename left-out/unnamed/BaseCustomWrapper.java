package unnamed;

/**
 * @see WrapperBase
 */
public abstract class BaseCustomWrapper extends WrapperBase {

}
