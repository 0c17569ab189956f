package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Codec for loading and saving a file. */
public interface FileCodec {
  /** Writes the given file contents. */
  void writeTo(Object value) throws IOException;

  /** Reads and provides the contents of the given file. */
  Object readFrom(File file) throws FileNotFoundException;

  /** Provides the type used by this codec. */
  Class<?> getType();
}
