/*
 * Static file helpers: stream and channel copying, recursive deletion, MD5 hex checksums and
 * splitting a file into numbered pieces. Failures are handled in one of two ways. The copy and
 * split methods rethrow them unchecked through rethrow, while the checksum methods return null.
 * The deletion methods ignore errors.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FileUtils {

	public static final int NONE = 0;

	private static final SimpleDateFormat F_yyyyMMdd_HHmmss_SSS = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
	private static final SimpleDateFormat F_yyyyMMdd_HHmmss = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

	/**
	 * Copies in 8 KB reads until end of stream and returns the total bytes written; neither stream
	 * is closed here.
	 */
	public static long copyStream(final InputStream in, final FileOutputStream out) throws IOException {
		final byte[] buffer = new byte[8 * 1024]; // 8KB

		long processedLarge = 0;

		int read;
		long total = 0;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
			total += read;
			processedLarge += read;
			if (processedLarge >= 512 * 1024) {
				processedLarge = 0;
			}
		}
		return total;
	}

	public static void copyFile(final File source, final File dest) {
		FileChannel inputChannel = null;
		FileChannel outputChannel = null;
		try {
			inputChannel = new FileInputStream(source).getChannel();
			outputChannel = new FileOutputStream(dest).getChannel();
			// Copies the whole source in one transferFrom call, starting at offset 0 of the
			// destination.
			outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
		} catch (final Exception e) {
			// Checked I/O exceptions escape without a throws clause; the finally block still
			// closes both channels.
			throw rethrow(e);
		} finally {
			IoUtils.close(outputChannel);
			IoUtils.close(inputChannel);
		}

		dest.getAbsolutePath();
	}

	public static void deleteRecursively(File fileOrDirectory) {
		// A null or missing path is a no-op, and results of delete are not checked, so failures go
		// unreported.
		if (fileOrDirectory == null || !fileOrDirectory.exists()) {
			return;
		}

		if (!fileOrDirectory.isDirectory()) {
			fileOrDirectory.delete();
			return;
		}

		final File[] children = fileOrDirectory.listFiles();
		// listFiles returns null when the directory cannot be listed, and the directory is then
		// deleted directly.
		if (children == null || children.length == 0) {
			fileOrDirectory.delete();
			return;
		}

		for (final File child : children) {
			// An exception on one child is swallowed, so the other children are still tried before
			// the directory itself.
			try {
				deleteRecursively(child);
			} catch (final Exception e) {
			}
		}
		fileOrDirectory.delete();
	}

	public static String computeMd5(final File sourceFile) {
		FileInputStream in = null;
		try {
			final byte[] buffer = new byte[8 * 1024];

			final MessageDigest md = MessageDigest.getInstance("MD5");
			in = new FileInputStream(sourceFile);

			int len;
			while ((len = in.read(buffer)) != -1) {
				md.update(buffer, 0, len);
			}

			final byte[] md5 = md.digest();
			// BigInteger drops leading zeros, so a digest starting with byte 0x0A gives 31 hex
			// digits. The %32s padding plus the space-to-zero replace restores the full 32.
			String checksum = new BigInteger(1, md5).toString(16);
			checksum = String.format("%32s", checksum).replace(' ', '0');

			return checksum;
		} catch (final Throwable e) {
			return null;
		} finally {
			IoUtils.close(in);
		}
	}

	public static void deleteFiles(final ArrayList<String> newList) {
		try {

			File file;
			// The loop is inside the try, so an exception on one path skips the remaining paths.
			for (final String path : newList) {
				file = new File(path);
				deleteRecursively(file);
			}
		} catch (final Exception e) {
		}
	}

	/**
	 * Writes the file at dbFilePath into dirFinal as pieces named name.0, name.1, and so on, and
	 * returns their absolute paths in order. For example, a 10 MB file gives pieces of 4 MB, 4 MB
	 * and 2 MB. An empty file gives an empty list.
	 */
	public static ArrayList<String> splitFile(final File dirFinal, final String dbFilePath) {
		try {
			final ArrayList<String> fileList = new ArrayList<String>();
			RandomAccessFile raf = null;
			try {
				raf = new RandomAccessFile(dbFilePath, "r");
				File splitFile;
				long offset = 0;
				while (offset < raf.length()) {
					splitFile = new File(dirFinal, new File(dbFilePath).getName() + "." + fileList.size());
					// Any existing piece with the same name is replaced by a new empty file.
					if (splitFile.exists()) {
						splitFile.delete();
					}

					if (!splitFile.exists()) {
						splitFile.createNewFile();
					}

					// Each piece is 4096 * 1024 = 4,194,304 bytes, except the last, which is cut
					// to the bytes that remain.
					long readDataSize = 4096 * 1024;
					FileOutputStream fos = new FileOutputStream(splitFile);
					try {
						if (raf.length() - offset < readDataSize) {
							readDataSize = raf.length() - offset;
						}

						final byte[] readBytes = new byte[(int) readDataSize];
						raf.seek(offset);
						raf.read(readBytes, 0, (int) (readDataSize));
						fos.write(readBytes);
						offset += readDataSize;
						fileList.add(splitFile.getAbsolutePath());
					} catch (final Throwable e) {
						throw rethrow(e);
					} finally {
						IoUtils.close(fos);
					}
				}
			} finally {
				IoUtils.close(raf);
			}

			return fileList;
		} catch (final Throwable e) {
			throw rethrow(e);
		}
	}

	public static String computeMd5Mapped(final File file) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			// hashes at most the first 256 KB of the file
			final FileChannel channel = fis.getChannel();
			final MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, Math.min(256 * 1024, channel.size()));

			final MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(mappedByteBuffer);
			final byte[] digest = md.digest();
			BigInteger bigInt = new BigInteger(1, digest);
			String md5Hex = bigInt.toString(16);

			// Same padding to 32 hex digits as computeMd5, done with a loop.
			while (md5Hex.length() < 32) {
				md5Hex = "0" + md5Hex;
			}

			return md5Hex;
		} catch (final Throwable e) {
			return null;
		} finally {
			IoUtils.close(fis);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The declared RuntimeException return type lets callers write throw rethrow(e), so the
		// compiler treats the call site as always throwing.
		throw (T) thrown;
	}
}
