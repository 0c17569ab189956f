/*
 * Holds one final Stack, created along with the holder.
 */
package unnamed;

import java.util.Stack;

public class StackHolder {

	public final Stack stack = new Stack<>();

}
