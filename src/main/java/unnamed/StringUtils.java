/*
 * isBlank returns true for null, empty or all-whitespace input, testing each character with
 * Character.isWhitespace.
 */
package unnamed;

public final class StringUtils {

	private StringUtils() {
	}

	public static boolean isBlank(final CharSequence cs) {
		final int strLen = cs == null ? 0 : cs.length();
		if (strLen != 0) {
			for (int i = 0; i < strLen; i++) {
				if (!Character.isWhitespace(cs.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

}
