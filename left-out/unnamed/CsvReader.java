/*
 * Parses delimited text into String arrays, one record per readNext call, using the delimiter,
 * quote and escape characters of a CsvConfig. readNext reads lines until no quoted field is left
 * open, tokenizing each line with a TextSlicer and appending its fields to results. Between lines,
 * the text of the open field waits in the config's lineSeparator. The lines read stay in
 * lineBuffer until the record is consumed. iterator wraps this reader in a CsvIterator carrying
 * its locale.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UTFDataFormatException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.MalformedInputException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.zip.ZipException;

// Reads CSV records line by line; a quoted field may span several lines.
public final class CsvReader implements Closeable, Iterable {

	// Exceptions that are rethrown instead of being ignored while probing for the end of input
	public static final List ignoredExceptions = Collections.unmodifiableList(Arrays.asList(new Class[]{
		CharacterCodingException.class,
		CharConversionException.class,
		UnsupportedEncodingException.class,
		UTFDataFormatException.class,
		ZipException.class,
		FileNotFoundException.class,
		MalformedInputException.class
	}));

	/**
	 * Whether a line has been read yet.
	 */
	public boolean sawLine;

	/**
	 * Returns true while more input may be read.
	 */
	public boolean inputOpen;

	/**
	 * The number of lines read from the input.
	 */
	public long linesRead;

	/**
	 * The number of records returned.
	 */
	public long recordCount;

	/**
	 * Fields of the record being assembled by {@link #readNext(boolean, boolean)}.
	 */
	public String[] results;

	/**
	 * Lines that make up the current record.
	 */
	public final LinkedList lineBuffer;

	public final BufferedReader reader;

	public final LineReader lineReader;

	/**
	 * Besides the delimiter, quote and escape characters, readNext uses lineSeparator to hold an
	 * unfinished quoted field between lines, and columnIndex to remember the previous line's field
	 * count.
	 */
	public final CsvConfig parserState;

	/**
	 * Whether to check for the end of input before reading a line.
	 */
	public final boolean checkEmpty;

	public final Locale locale;

	public final LineValidatorList exceptionCollector;

	public final ItemHolder multilineCollector;

	/**
	 * The requested locale is the default locale, so this.locale is never null here; checkEmpty is
	 * always on.
	 */
	public CsvReader(InputStreamReader in) {
		CsvConfig config = new CsvConfig(Locale.getDefault());
		Locale requestedLocale = Locale.getDefault();
		LineValidatorList lineValidators = new LineValidatorList();
		ItemHolder recordValidators = new ItemHolder();
		inputOpen = true;
		linesRead = 0L;
		recordCount = 0L;
		results = null;
		lineBuffer = new LinkedList<>();
		reader = new BufferedReader(in);
		lineReader = new LineReader(reader);
		parserState = config;
		checkEmpty = true;
		Locale locale1 = Locale.getDefault();
		int i = LocaleDefaults.MARKER;
		this.locale = requestedLocale == null ? locale1 : requestedLocale;
		this.exceptionCollector = lineValidators;
		this.multilineCollector = recordValidators;
	}

	@Override
	public final void close() throws IOException {
		reader.close();
	}

	@Override
	public final Iterator iterator() {
		// Failures from building the CsvIterator go to ErrorRethrower.rethrow; the final null is
		// reached only if that call returns normally.
		try {
			var itr = new CsvIterator(this);
			Locale requestedLocale = this.locale;
			Locale locale = Locale.getDefault();
			int i = LocaleDefaults.MARKER;
			if (requestedLocale == null) {
				requestedLocale = locale;
			}
			itr.locale = requestedLocale;
			return itr;
		} catch (IOException | CsvRecordException e) {
			ErrorRethrower.rethrow(e);
		}
		return null;
	}

	/**
	 * Reads the next record, which may span several lines.
	 *
	 * @return the fields of the record, or null at the end of input
	 */
	public final String[] readNext(boolean sameThread, boolean isFile) {
		try {
			LinkedList localLineBuffer = lineBuffer;
			if (localLineBuffer.isEmpty()) {
				// Computed once, so every line of a multi-line record is stored under the number
				// of its first line. With 4 lines already read, each line gets 5.
				long lineNumber = linesRead + 1L;
				CsvConfig state;
				boolean inField = false;
				do {
					BufferedReader reader = this.reader;
					String line;
					readLine: {
						checkForEmpty: {
							if (checkEmpty) {
								try {
									// Peeks one character and resets, so nothing is consumed. A
									// -1, or an IOException not in ignoredExceptions, ends the
									// input with a null line.
									reader.mark(2);
									int firstChar = reader.read();
									reader.reset();
									if (firstChar != -1) {
										break checkForEmpty;
									}
								} catch (IOException e) {
									if (ignoredExceptions.contains(e.getClass())) {
										throw e;
									}
								}
								this.inputOpen = false;
								line = null;
								break readLine;
							}
						}
						if (!this.sawLine) {
							this.sawLine = true;
						}
						line = ((BufferedReader) lineReader.source).readLine();
						if (line == null) {
							this.inputOpen = false;
						} else {
							this.linesRead += 1L;
						}
						if (!this.inputOpen) {
							line = null;
						}
					}
					// Even the null end-of-input line is buffered, which keeps lineBuffer
					// non-empty so later calls return without reading.
					localLineBuffer.add(new LineRecord(lineNumber, line));

					boolean open = this.inputOpen;
					state = parserState;
					// At end of input the loop stops if no quoted field is open. Otherwise the
					// pending text, abbreviated to 100 characters, goes into the
					// unterminated-quote message from the opencsv bundle.
					if (!open) {
						if (state.lineSeparator == null) {
							break;
						}
						// input ended inside a quoted field
						var message = String.format(ResourceBundle.getBundle("opencsv", locale).getString("unterminated.quote"), StringHelper.abbreviate(100, Objects.toString(state.lineSeparator, "")));
						Objects.toString(state.lineSeparator, "");
						throw new CsvUnterminatedException(message);
					}
					char escape = state.escapeChar;
					char quote = state.quoteChar;
					char sep = state.delimiter;

					String[] arrax;
					if (line != null) {
						List resultsBuffer;
						// columnIndex only sizes the list: after a 3-field line the capacity is (3
						// + 1) * 2 = 8.
						if (state.columnIndex <= 0) {
							resultsBuffer = new ArrayList<>();
						} else {
							int size = (state.columnIndex + 1) * 2;
							resultsBuffer = new ArrayList<>(size);
						}

						var textSlicer = new TextSlicer(line);
						String pending = state.lineSeparator;
						boolean hasValue;
						boolean inQuotes;
						// The carried-over text already ends with its line break, and parsing
						// resumes inside the quotes.
						if (pending != null) {
							// continue the quoted field left open by the previous line
							textSlicer.flushSegment().append(pending);
							state.lineSeparator = null;
							hasValue = false;
							inQuotes = true;
						} else {
							inQuotes = false;
							hasValue = false;
						}
						while (true) {
							int cursor = textSlicer.cursor;
							String source = textSlicer.source;
							if (cursor >= source.length()) {
								// A line ending inside quotes does not add its open field. Instead
								// the text plus '\n' is parked in lineSeparator, and the do-while
								// reads another line. For a,"b followed by c",d, this pass yields
								// 1 field, the next pass 2, and results holds 3.
								if (inQuotes) {
									textSlicer.flushSegment().append('\n');
									state.lineSeparator = textSlicer.getResult();
								} else {
									inField = false;
									String trimSegment = textSlicer.getResult();
									StringBuilder sb = textSlicer.buffer;
									if (sb != null) {
										sb.setLength(0);
									}
									textSlicer.segmentStart = textSlicer.segmentEnd = textSlicer.cursor;
									// hasValue is true once the field took an ordinary character
									// or opened with a quote; it goes to emptyToNull together with
									// the text.
									resultsBuffer.add(state.emptyToNull(trimSegment, hasValue));
								}
								state.columnIndex = resultsBuffer.size();
								arrax = (String[]) resultsBuffer.toArray(EmptyArrays.STRINGS);
								break;
							}
							char ch = source.charAt(textSlicer.cursor++);
							// An escape followed by the quote, escape or separator character
							// consumes that character and passes it to pushBack, so it can neither
							// toggle quoting nor end the field. The escape itself is not pushed.
							if (ch == escape) {
								inField = true;
								int nextIdx = textSlicer.cursor;
								if (line.length() > nextIdx) {
									char nextCh = line.charAt(nextIdx);
									if (nextCh == quote || nextCh == escape || nextCh == sep) {
										source.charAt(textSlicer.cursor++);
										textSlicer.pushBack();
									}
								}
								continue;
							}
							if (ch == quote) {
								boolean escapable = inQuotes || inField;
								int nextIdx = textSlicer.cursor;
								quoteHandled: {
									// Inside quotes or a started field, two quotes in a row
									// consume both and push one instead of closing the quote.
									if (escapable && line.length() > nextIdx && line.charAt(nextIdx) == quote) {
										// doubled quote inside a quoted field
										source.charAt(textSlicer.cursor++);
										textSlicer.pushBack();
									} else {
										inQuotes = !inQuotes;
										if (textSlicer.segmentStart >= textSlicer.segmentEnd) {
											StringBuilder sb = textSlicer.buffer;
											if (sb == null || sb.length() == 0) {
												hasValue = true;
											}
										}
										int position = textSlicer.cursor;
										// A quote past the third character, with non-separators on
										// both sides, is kept as text through pushBack. If
										// trimLeading is set and only whitespace has been
										// collected, that whitespace is dropped instead and the
										// quote is not kept.
										if (position > 3 && line.charAt(position - 2) != sep && line.length() > position
												&& line.charAt(position) != sep) {
											trim: {
												if (state.trimLeading) {
													if (textSlicer.segmentStart >= textSlicer.segmentEnd) {
														StringBuilder sb = textSlicer.buffer;
														if (sb == null || sb.length() == 0) {
															break trim;
														}
													}
													String trimSegment = textSlicer.getResult();
													int length = trimSegment.length();
													int i = 0;
													while (true) {
														if (i >= length) {
															// drop whitespace collected before the quote
															StringBuilder sb = textSlicer.buffer;
															if (sb != null) {
																sb.setLength(0);
															}
															textSlicer.segmentStart = textSlicer.segmentEnd = textSlicer.cursor;
															break quoteHandled;
														}
														if (!Character.isWhitespace(trimSegment.charAt(i))) {
															break;
														}
														i++;
													}
												}
											}
											textSlicer.pushBack();
										}
									}
								}
								inField ^= true;
								continue;
							}
							// An unquoted separator closes the field and resets inField and
							// hasValue for the next field.
							if (ch == sep && !inQuotes) {
								String trimSegment = textSlicer.getResult();
								StringBuilder sb = textSlicer.buffer;
								if (sb != null) {
									sb.setLength(0);
								}
								textSlicer.segmentStart = textSlicer.segmentEnd = textSlicer.cursor;
								resultsBuffer.add(state.emptyToNull(trimSegment, hasValue));
								inField = false;
								hasValue = false;
								continue;
							}
							textSlicer.pushBack();
							inField = true;
							hasValue = true;
						}
					} else {
						String tmp = state.lineSeparator;
						if (tmp != null) {
							state.lineSeparator = null;
							arrax = new String[]{tmp};
						} else {
							arrax = null;
						}
					}
					// Each line's fields are appended to results, so a multi-line record comes
					// back as one array.
					if (arrax.length > 0) {
						String[] previous = this.results;
						if (previous == null) {
							this.results = arrax;
						} else {
							String[] combined = new String[previous.length + arrax.length];
							System.arraycopy(previous, 0, combined, 0, previous.length);
							System.arraycopy(arrax, 0, combined, previous.length, arrax.length);
							this.results = combined;
						}
					}
				} while (state.lineSeparator != null);
			}

			// Validation runs only when isFile is set, covering every buffered line and then the
			// assembled record, if there is one.
			if (isFile) {
				for (LineRecord record : (LinkedList<LineRecord>) localLineBuffer) {
					long number = record.lineNumber;
					String input = (String) record.line;
					ArrayList lineValidators = exceptionCollector.validators;
					if (lineValidators.isEmpty()) {
						continue;
					}
					Iterator itr = lineValidators.iterator();
					if (itr.hasNext()) {
						throw MethodTypes.iteratorFailure(itr);
					}
				}
				if (this.results != null) {
					ArrayList recordValidators = multilineCollector.items;
					if (!recordValidators.isEmpty()) {
						Iterator itr = recordValidators.iterator();
						if (itr.hasNext()) {
							throw MethodTypes.iteratorFailure(itr);
						}
					}
				}
			}

			String[] current = this.results;
			// Consuming clears the buffer and results; recordCount grows only when a record was
			// returned, not at end of input.
			if (sameThread) {
				localLineBuffer.clear();
				this.results = null;
				if (current != null) {
					this.recordCount += 1L;
				}
			}
			return current;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
