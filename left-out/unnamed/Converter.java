/*
 * Declares Text-to-ConvertedText conversion and exposes Factory.INSTANCE as DEFAULT.
 */
package unnamed;

public interface Converter {
   public static final Factory DEFAULT = Factory.INSTANCE;

   public abstract ConvertedText convert(Text text);
}
