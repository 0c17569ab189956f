package unnamed;

/**
 * Two modes, Input and Validate, with no further state.
 */
public enum ValidationMode {
   Input,
   Validate;

   ValidationMode() {
   }
}
