/*
 * Holds one shared default spec and one fallback spec, each built with 0.
 */
package unnamed;

public interface SpecConstants {
  Specs.Default defaultSpec =
      new Specs.Default(0);
  Specs.Fallback fallbackSpec =
      new Specs.Fallback(0);
}
