/*
 * Exposes a default configuration constant, forces several singleton classes to initialize when
 * this class loads, and checks whether a context value holds either of two special limit values.
 */
package unnamed;

public abstract class ContextConstants {
	public static final NoColors DEFAULT_CONFIG = NoColors.INSTANCE;

	static {
		Flags.INSTANCE.getClass();
		Defaults.INSTANCE.getClass();
		Limits.INSTANCE.getClass();
		Timestamp.INSTANCE.getClass();
		Versions.INSTANCE.getClass();
	}

	/**
	 * A null argument returns true; otherwise the wrapped int is compared with Limits.SPECIAL_A,
	 * then with Limits.SPECIAL_B.
	 */
	public static final boolean isSpecialValue(ContextValue contextValue) {
		if (!(contextValue instanceof ContextValue)) {
			return contextValue == null;
		}
		int value = contextValue.value;
		LimitsCompanion limits = Limits.INSTANCE;
		limits.getClass();
		if (value == Limits.SPECIAL_A) {
			return true;
		}
		limits.getClass();
		return value == Limits.SPECIAL_B;
	}
}
