/*
 * Singleton callback that casts its argument to Character and converts it through
 * UiHelpers.fromCharacter.
 */
package unnamed;

public final class CharacterConverter implements ErrorCallback {
   public static final CharacterConverter INSTANCE = new CharacterConverter();

   @Override
   public final Object invoke(Object value) {
      return UiHelpers.fromCharacter((Character) value);
   }
}
