/*
 * Maps one input to one output, with the branch chosen by an int fixed at construction. Kind 0
 * reads an attribute key's name, and kind 1 reads a whole InputStream as UTF-8 text. Kinds 2 to 28
 * read a field from a ToneInput or compute a tone number from its dark flag, chroma, mode and
 * range. Any other kind returns ToneMath.defaultTone().
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.function.Function;

public final class SwitchFunction implements Function {
	/**
	 * Picks the branch in apply. Values outside 0 to 28 fall through to the default branch.
	 */
	public final int kind;

	public SwitchFunction(int i) {
		this.kind = i;
	}

	/**
	 * The ToneMath argument is not stored; only kind is kept.
	 */
	public SwitchFunction(ToneMath toneMath, int i) {
		this.kind = i;
	}

	@Override // java.util.function.Function
	public final Object apply(Object obj) {
		switch (this.kind) {
			case 0:
				return ((AttributeKey) obj).getKey();
			case 1:
				try {
					InputStream input2 = (InputStream) obj;
					EncodingDefaults encodingDefaults = EncodingDefaults.INSTANCE;
					char[] ca = new char[1024];
					StringBuilder sb = new StringBuilder();
					InputStreamReader ir = new InputStreamReader(input2, CharsetKeys.UTF_8);
					String sb2;
					try {
						// Reads in 1024-char chunks until read returns a negative count, then
						// joins them into one string.
						while (true) {
							int len = ir.read(ca, 0, 1024);
							if (len < 0) {
								break;
							} else {
								sb.append(ca, 0, len);
							}
						}
						sb2 = sb.toString();
					} catch (Throwable e) {
						// On failure, Closeables.closeFinally closes the reader with the error
						// before the throwable propagates. On success, the reader is closed after
						// the loop.
						try {
							throw e;
						} finally {
							Closeables.closeFinally(ir, e);
						}
					}
					ir.close();
					return sb2;
				} catch (IOException e) {
					// IOException goes out unchecked through rethrow, because Function.apply
					// cannot declare it.
					throw rethrow(e);
				}
			case 2:
				return ((ToneInput) obj).tone;
			case 3:
				ToneInput input3 = (ToneInput) obj;
				// For the ToneMath.isLight case the result is 100 when dark and 0 when light;
				// otherwise it is 80 when dark and 40 when light.
				if (ToneMath.isLight(input3)) {
					return Double.valueOf(input3.dark ? 100.0d : 0.0d);
				} else {
					return Double.valueOf(input3.dark ? 80.0d : 40.0d);
				}
			case 4:
				return ((ToneInput) obj).toneMax;
			case 5:
				ToneInput input4 = (ToneInput) obj;
				if (ToneMath.isLight(input4)) {
					return Double.valueOf(input4.dark ? 90.0d : 25.0d);
				} else {
					return Double.valueOf(input4.dark ? 80.0d : 40.0d);
				}
			case 6:
				return ((ToneInput) obj).tone;
			case 7:
				ToneInput input5 = (ToneInput) obj;
				// When dark, the result stays 6. When light, chroma maps in pieces: 87 up to 0,
				// then lerp from 87 to 80 over [0, 0.5), then lerp from 80 to 75 over [0.5, 1),
				// and 75 from 1 up. For example, chroma 0.25 calls lerp(87, 80, 0.5).
				double result = 6.0d;
				if (!input5.dark) {
					if (input5.chroma <= -1.0d) {
						result = 87.0d;
					} else if (input5.chroma < 0.0d) {
						result = Interpolation.lerp(87.0d, 87.0d, (input5.chroma - -1.0d) / 1.0d);
					} else if (input5.chroma < 0.5d) {
						result = Interpolation.lerp(87.0d, 80.0d, (input5.chroma - 0.0d) / 0.5d);
					} else if (input5.chroma < 1.0d) {
						result = Interpolation.lerp(80.0d, 75.0d, (input5.chroma - 0.5d) / 0.5d);
					} else {
						result = 75.0d;
					}
				}
				return Double.valueOf(result);
			case 8:
				return ((ToneInput) obj).hueMax;
			case 9:
				return Double.valueOf(((ToneInput) obj).dark ? 80.0d : 30.0d);
			case 10:
				return ((ToneInput) obj).saturation;
			case 11:
				return Double.valueOf(((ToneInput) obj).dark ? 30.0d : 90.0d);
			case 12:
				return ((ToneInput) obj).tone;
			case 13:
				ToneInput input7 = (ToneInput) obj;
				double result3 = input7.dark ? 10.0d : 96.0d;
				// When dark, the endpoints run 10, 11, 12 across chroma 0, 0.5, 1; for example,
				// chroma 0.75 calls lerp(11, 12, 0.5). When light, the result holds 96 until
				// chroma 0.5 and then moves toward 95.
				if (input7.dark) {
					if (input7.chroma <= -1.0d) {
						result3 = 10.0d;
					} else if (input7.chroma < 0.0d) {
						result3 = Interpolation.lerp(10.0d, 10.0d, (input7.chroma - -1.0d) / 1.0d);
					} else if (input7.chroma < 0.5d) {
						result3 = Interpolation.lerp(10.0d, 11.0d, (input7.chroma - 0.0d) / 0.5d);
					} else if (input7.chroma < 1.0d) {
						result3 = Interpolation.lerp(11.0d, 12.0d, (input7.chroma - 0.5d) / 0.5d);
					} else {
						result3 = 12.0d;
					}
				} else {
					if (input7.chroma <= -1.0d) {
						result3 = 96.0d;
					} else if (input7.chroma < 0.0d) {
						result3 = Interpolation.lerp(96.0d, 96.0d, (input7.chroma - -1.0d) / 1.0d);
					} else if (input7.chroma < 0.5d) {
						result3 = Interpolation.lerp(96.0d, 96.0d, (input7.chroma - 0.0d) / 0.5d);
					} else if (input7.chroma < 1.0d) {
						result3 = Interpolation.lerp(96.0d, 95.0d, (input7.chroma - 0.5d) / 0.5d);
					} else {
						result3 = 95.0d;
					}
				}
				return Double.valueOf(result3);
			case 14:
				return ((ToneInput) obj).range;
			case 15:
				ToneInput input8 = (ToneInput) obj;
				// Mode 1 returns 30 when dark and 85 when light. A non-chromatic input returns the
				// start tone, which is 30 when dark and 90 when light. Otherwise the start tone is
				// stepped by 1, upward when dark and downward when light, and each new tone is fed
				// to Solver.
				double defaultTone = 90.0d;
				if (input8.dark) {
					defaultTone = 30.0d;
				}
				if (input8.mode == 1) {
					return Double.valueOf(input8.dark ? 30.0d : 85.0d);
				} else if (!ToneMath.isChromatic(input8)) {
					return Double.valueOf(defaultTone);
				} else {
					Range range = input8.range;
					double lower2 = range.min;
					double upper2 = range.max;
					int direction = input8.dark ? 1 : -1;
					Solver answer = Solver.of(lower2, upper2, defaultTone);
					double important = answer.value;
					// If the solver value at the start tone already reaches range.max, the start
					// tone is returned unchanged.
					if (important >= upper2) {
						return Double.valueOf(defaultTone);
					}
					while (answer.value < upper2) {
						defaultTone += ((double) direction) * 1.0d;
						Solver solution = Solver.of(lower2, upper2, defaultTone);
						// Stepping stops once a solver value drops below the highest seen so far,
						// or comes within 0.4 of range.max. The tone reached by then is returned.
						if (important > solution.value || Math.abs(solution.value - upper2) < 0.4d) {
							break;
						}
						if (Math.abs(solution.value - upper2) < Math.abs(answer.value - upper2)) {
							answer = solution;
						}
						important = Math.max(important, solution.value);
					}
					return Double.valueOf(defaultTone);
				}
			case 16:
				return Double.valueOf(((ToneInput) obj).dark ? 6.0d : 98.0d);
			case 17:
				return ((ToneInput) obj).tone;
			case 18:
				return Double.valueOf(((ToneInput) obj).dark ? 100.0d : 0.0d);
			case 19:
				return Double.valueOf(((ToneInput) obj).dark ? 0.2d : 0.12d);
			case 20:
				return ((ToneInput) obj).saturation;
			case 21:
				ToneInput input11 = (ToneInput) obj;
				// A chromatic input returns its source value. Otherwise mode 1 gives 85 when dark
				// and 25 when light, and any other mode gives 30 when dark and 90 when light.
				Double result4 = 90.0d;
				if (ToneMath.isChromatic(input11)) {
					result4 = input11.source.value;
				} else if (input11.mode == 1) {
					if (input11.dark) {
						result4 = 85.0d;
					} else {
						result4 = 25.0d;
					}
				} else if (input11.dark) {
					result4 = 30.0d;
				}
				return result4;
			case 22:
				return ((ToneInput) obj).tone;
			case 23:
				return Double.valueOf(((ToneInput) obj).dark ? 6.0d : 98.0d);
			case 24:
				return ((ToneInput) obj).tone;
			case 25:
				return ((ToneInput) obj).tone;
			case 26:
				ToneInput input12 = (ToneInput) obj;
				// When dark, the endpoints are 17, 21 and 25 across chroma 0, 0.5 and 1. When
				// light, they are 92, 88 and 85. Chroma at or below 0 keeps the first endpoint,
				// and chroma of 1 or more keeps the last.
				double result5 = 92.0d;
				if (input12.dark) {
					result5 = 17.0d;
				}
				if (input12.dark) {
					if (input12.chroma <= -1.0d) {
						result5 = 17.0d;
					} else if (input12.chroma < 0.0d) {
						result5 = Interpolation.lerp(17.0d, 17.0d, (input12.chroma - -1.0d) / 1.0d);
					} else if (input12.chroma < 0.5d) {
						result5 = Interpolation.lerp(17.0d, 21.0d, (input12.chroma - 0.0d) / 0.5d);
					} else if (input12.chroma < 1.0d) {
						result5 = Interpolation.lerp(21.0d, 25.0d, (input12.chroma - 0.5d) / 0.5d);
					} else {
						result5 = 25.0d;
					}
				} else if (input12.chroma <= -1.0d) {
					result5 = 92.0d;
				} else if (input12.chroma < 0.0d) {
					result5 = Interpolation.lerp(92.0d, 92.0d, (input12.chroma - -1.0d) / 1.0d);
				} else if (input12.chroma < 0.5d) {
					result5 = Interpolation.lerp(92.0d, 88.0d, (input12.chroma - 0.0d) / 0.5d);
				} else if (input12.chroma < 1.0d) {
					result5 = Interpolation.lerp(88.0d, 85.0d, (input12.chroma - 0.5d) / 0.5d);
				} else {
					result5 = 85.0d;
				}
				return Double.valueOf(result5);
			case 27:
				return ((ToneInput) obj).tone;
			case 28:
				return Double.valueOf(((ToneInput) obj).dark ? 90.0d : 10.0d);
			default:
				return ToneMath.defaultTone();
		}
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because of erasure, the cast to T is not checked, so the original throwable leaves as it
		// is. The RuntimeException return type lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
