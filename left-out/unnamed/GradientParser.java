/*
 * Turns a flat list of numbers into color stops. Each group of four numbers is a position followed
 * by red, green and blue fractions, and any numbers left after those groups are position and
 * opacity pairs. parseGradient merges the two position lists, gives each merged position a color
 * by interpolating opacity or color between neighboring stops, and returns a ColorStops.
 * digitCount, which parseGradient may overwrite, also drives describeExpectation and the level
 * checks of the logging methods. getInstance keeps one shared instance guarded by LOCK, and getTag
 * builds a prefixed, shortened tag.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class GradientParser implements DimensionOperation, Expectation {

    public static final Object LOCK = new Object();

    /**
     * Set lazily by getInstance while LOCK is held; volatile so other threads see the assigned
     * instance.
     */
    public static volatile GradientParser instance = null;

    /**
     * Serves three roles: the number of color stops in parseGradient (-1 there means derive it
     * from the input), the count in describeExpectation, and the threshold in the logging methods.
     */
    public int digitCount;
    public final int mode;

    public GradientParser(int digitCount, int mode) {
        this.mode = mode;
        this.digitCount = digitCount;
    }

    /**
     * Leaves digitCount at 0, so describeExpectation reports "expected at most 0 digits" until
     * digitCount is set.
     */
    public GradientParser() {
        mode = 2;
    }

    @Override
    public String describeExpectation() {
        // Only mode 3 gives the "at least" wording; every other mode, including 0 and 2 from the
        // constructors, gives "at most".
        switch (mode) {
            case 3:
                return "expected at least " + digitCount + " digits";
            default:
                return "expected at most " + digitCount + " digits";
        }
    }

    /**
     * The logging methods compare digitCount against fixed limits: info needs 4 or less, warning 5
     * or less, and both error forms 6 or less. The shared instance from getInstance, with 3,
     * therefore logs at every level.
     */
    public void info(String s, String s1) {
        if (digitCount <= 4) {
            Log.i(s, s1);
        }
    }

    public void error(String s, String s1) {
        if (digitCount <= 6) {
            Log.e(s, s1);
        }
    }

    public void errorWithCause(String s, String s1, Throwable throwable) {
        if (digitCount <= 6) {
            Log.e(s, s1, throwable);
        }
    }

    public void warning(String s, String s1) {
        if (digitCount <= 5) {
            Log.w(s, s1);
        }
    }

    /**
     * Creation and read both happen under LOCK, so concurrent first calls get the same instance,
     * built with digitCount 3 and mode 0.
     */
    public static GradientParser getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new GradientParser(3, 0);
            }
            GradientParser workTagUtil = instance;
            return workTagUtil;
        }
    }

    public static String getTag(String s) {
        // Keeps at most the first 20 characters, so a 25-character name becomes "WM-" plus its
        // first 20 characters.
        return "WM-" + (s.length() >= 20 ? s.substring(0, 20) : s);
    }

    @Override
    public Object parseGradient(Dimension jsonReader, float f) {
        ArrayList rawStops = new ArrayList<>();
        // A peek result of 1 is treated as the start of an array; beginArray and endArray are
        // called only in that case, and values are read until hasNext is false either way.
        boolean isInArray = jsonReader.peek() == 1;
        if (isInArray) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            rawStops.add((float) jsonReader.nextDouble());
        }
        // Exactly four values starting with 1.0 are read as one color and expanded into two stops
        // with the same color. For example, [1, 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1, 0.2,
        // 0.4, 0.6] with digitCount 2.
        if (rawStops.size() == 4 && (float) rawStops.get(0) == 1.0f) {
            rawStops.set(0, 0.0f);
            rawStops.add(1.0f);
            rawStops.add((Float) rawStops.get(1));
            rawStops.add((Float) rawStops.get(2));
            rawStops.add((Float) rawStops.get(3));
            this.digitCount = 2;
        }
        if (isInArray) {
            jsonReader.endArray();
        }
        // Only -1 triggers derivation; for example, 10 values give 10 / 4 = 2 stops, and the last
        // two values are then read as one opacity pair.
        if (digitCount == -1) {
            digitCount = rawStops.size() / 4;
        }
        int j;
        int k;
        float[] positions = new float[this.digitCount];
        int[] colors = new int[this.digitCount];

        // Read the stop colors and positions into above arrays.
        j = 0;
        k = 0;
        // j and k carry red and green until the blue component completes the color. For example,
        // the group (0.25, 1, 0.5, 0) gives position 0.25 and argb(255, 255, 127, 0).
        for (int t = 0; t < this.digitCount * 4; ++t) {
            int u = t / 4;
            double v = (float) rawStops.get(t);
            int w = t % 4;
            if (w != 0) {
                switch (w) {
                    case 3:
                        colors[u] = Color.argb(255, j, k, (int) (v * 255.0));
                        break;
                    case 2:
                        k = (int) (v * 255.0);
                        break;
                    case 1:
                        j = (int) (v * 255.0);
                        break;
                    default: {
                        break;
                    }
                }
            } else {
                if (u > 0) {
                    float previousPosition = positions[u - 1];
                    // Keeps positions from repeating. Stops at 0.5 and 0.5 store 0.5 and 0.51,
                    // because the new value is v plus 0.01.
                    if (previousPosition >= (float) v) {
                        // 递增
                        positions[u] = (float) v + 0.01f;
                        continue;
                    }
                }
                positions[u] = (float) v;
                continue;
            }
        }
        ColorStops gradientColor = new ColorStops(positions, colors);
        // No values past the color groups means no opacity stops, so the plain color stops are
        // returned.
        if (rawStops.size() <= this.digitCount * 4) {
            return gradientColor;
        } else {
            // digitCount * 4 is even, so within the trailing values even indexes are positions and
            // odd ones are opacities. Each pair advances k once.
            int opacityCount = (rawStops.size() - this.digitCount * 4) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] opacityValues = new float[opacityCount];
            k = 0;
            // Read the alpha stop positions and values into the above arrays.
            for (int t = this.digitCount * 4; t < rawStops.size(); ++t) {
                if (t % 2 == 0) {
                    opacityPositions[k] = (float) rawStops.get(t);
                } else {
                    opacityValues[k] = (float) rawStops.get(t);
                    ++k;
                }
            }
            // Falls back to the opacity positions when there are no color stops, and keeps the
            // color positions unchanged when there are no opacity pairs.
            float[] mergedPositions = gradientColor.positions;
            if (mergedPositions.length == 0) {
                mergedPositions = opacityPositions;
            } else if (opacityCount != 0) {
                float[] merged = new float[mergedPositions.length + opacityCount];
                j = 0;
                k = 0;
                int t = 0;
                // A standard merge of two ascending lists, where NaN marks an exhausted list. For
                // example, colors [0, 1] and opacity [0, 0.5] give 0 (taken once, j becomes 1),
                // then 0.5, then 1, then a NaN in the last slot.
                for (int i = 0; i < merged.length; ++i) {
                    float w =
                            k < mergedPositions.length ? mergedPositions[k] : Float.NaN;
                    float u =
                            t < opacityCount ? opacityPositions[t] : Float.NaN;
                    if (!Float.isNaN(u) && !(w < u)) {
                        if (!Float.isNaN(w) && !(u < w)) {
                            // same position in both lists, kept once
                            merged[i] = w;
                            ++k;
                            ++t;
                            ++j;
                        } else {
                            merged[i] = u;
                            ++t;
                        }
                    } else {
                        merged[i] = w;
                        ++k;
                    }
                }
                // 去掉重复的位置
                if (j == 0) {
                    mergedPositions = merged;
                } else {
                    mergedPositions = Arrays.copyOf(merged, merged.length - j);
                }
            }
            int t = mergedPositions.length;
            int[] mergedColors = new int[t];

            // binarySearch on positions and opacityPositions relies on both being ascending, which
            // the steps above produce for positions.
            for (int u = 0; u < t; ++u) {
                float v = mergedPositions[u];
                int w = Arrays.binarySearch(positions, v);
                int index = Arrays.binarySearch(opacityPositions, v);
                // Covers a color stop that is not an opacity stop, or that matches the first
                // opacity stop. Its own color is kept and only its alpha is derived from the
                // opacity stops.
                if (w >= 0 && index <= 0) {
                    int originalColor = colors[w];
                    // Finds the first opacity stop at or after v, or the last one, and lerps
                    // between it and its predecessor. For example, opacity (0, 1) and (1, 0) at v
                    // = 0.5 give alpha 0.5, and (int)(0.5 * 255) = 127.
                    if (opacityCount >= 2 && !(v <= opacityPositions[0])) {
                        int opacityIndex;
                        for (opacityIndex = 1; opacityIndex < opacityCount; ++opacityIndex) {
                            float opacityPosition = opacityPositions[opacityIndex];
                            if (!(opacityPosition < v) || opacityIndex == opacityCount - 1) {
                                float alphaRatio;
                                if (opacityPosition <= v) {
                                    alphaRatio = opacityValues[opacityIndex];
                                } else {
                                    alphaRatio = Lerp.lerp(
                                            opacityValues[opacityIndex - 1],
                                            opacityValues[opacityIndex],
                                            (v - opacityPositions[opacityIndex - 1]) / (opacityPosition - opacityPositions[opacityIndex - 1]));
                                }

                                mergedColors[u] = Color.argb(
                                        (int) (alphaRatio * 255.0f),
                                        Color.red(originalColor),
                                        Color.green(originalColor),
                                        Color.blue(originalColor));
                                break;
                            }
                        }
                        // The loop's last index always meets the break test, so this guard fires
                        // only if the loop ends without breaking.
                        if (opacityIndex >= opacityCount) {
                            ErrorUtils.fail("Unreachable code.");
                            return null;
                        }
                    } else {
                        mergedColors[u] = Color.argb(
                                (int) (255.0f * opacityValues[0]),
                                Color.red(originalColor),
                                Color.green(originalColor),
                                Color.blue(originalColor));
                    }
                } else {
                    // A missing position becomes its insertion point, so alpha comes from the
                    // first opacity stop after v. A found position uses its own value.
                    if (index < 0) {
                        index = -(index + 1);
                    }

                    float alphaRatio = opacityValues[index];
                    int colorIndex;
                    int lerpedColor;
                    colorIndex = 1;
                    // Finds the first color stop at or after v. Past the last stop, the last color
                    // is used; otherwise blendColors mixes the two neighbors by v's fraction
                    // between them, and the opacity value then replaces alpha.
                    if (digitCount >= 2 && v != positions[0]) {
                        for (; colorIndex < digitCount; ++colorIndex) {
                            float position = positions[colorIndex];
                            if (!(position < v) || colorIndex == digitCount - 1) {
                                if (colorIndex == digitCount - 1 && v >= position) {
                                    lerpedColor = colors[colorIndex];
                                } else {
                                    float previous = positions[colorIndex - 1];
                                    lerpedColor = ColorBlendUtils.blendColors((v - previous) / (position - previous), colors[colorIndex - 1], colors[colorIndex]);
                                }

                                mergedColors[u] = Color.argb((int) (255.0f * alphaRatio), Color.red(lerpedColor), Color.green(lerpedColor), Color.blue(lerpedColor));
                                break;
                            }
                        }
                        if (colorIndex >= digitCount) {
                            ErrorUtils.fail("Unreachable code.");
                            return null;
                        }
                    } else {
                        // With one color stop, or v at the first stop, colors[0] is used as
                        // stored.
                        mergedColors[u] = colors[0];
                    }
                }
            }

            return new ColorStops(mergedPositions, mergedColors);
        }
    }
}
