package unnamed;

import java.util.Comparator;

/**
 * Compares byte sequences by unsigned byte values, then by size.
 */
public final class ByteArrayComparator implements Comparator {

  @Override
  public int compare(Object a, Object b) {
    ByteSequence first = (ByteSequence) a;
    ByteSequence second = (ByteSequence) b;
    ByteSequenceIterator iterFirst = new ByteSequenceIterator(first);
    ByteSequenceIterator iterSecond = new ByteSequenceIterator(second);
    while (iterFirst.hasNext() && iterSecond.hasNext()) {
      // Masking compares bytes as unsigned, so 0x80 sorts after 0x7F.
      int fb = iterFirst.nextByte() & 0xFF, sb = iterSecond.nextByte() & 0xFF;
      int r = Integer.valueOf(fb).compareTo(sb);
      if (r != 0) {
        return r;
      }
    }

    // and finally, whichever is shorter
    return Integer.valueOf(first.size()).compareTo(second.size());
  }
}
