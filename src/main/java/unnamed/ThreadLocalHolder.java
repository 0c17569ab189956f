/*
 * The constructor creates a ThreadLocal and keeps no field referring to it.
 */
package unnamed;

public class ThreadLocalHolder {
   public ThreadLocalHolder() {
      new ThreadLocal<>();
   }
}
