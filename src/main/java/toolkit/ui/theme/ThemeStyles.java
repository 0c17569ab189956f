/*
 * Maps stored integers to ThemeMode values through the static parse method; PARSER is a shared
 * instance, while parse itself needs none.
 */
package toolkit.ui.theme;

import unnamed.ThemeMode;

public final class ThemeStyles {
    public static final ThemeStyleParser PARSER = new ThemeStyleParser(0);

    public static final class ThemeStyleParser {
        public ThemeStyleParser(int ignored) {
            this();
        }

        public static ThemeMode parse(final int value) {
            ThemeMode themeMode;
            // 1 gives LIGHT, 2 NIGHT, 3 TRANSPARENT; 0, negatives and every other value fall to
            // AUTO.
            switch (value) {
                default:
                    themeMode = ThemeMode.AUTO;
                    break;

                case 1:
                    themeMode = ThemeMode.LIGHT;
                    break;

                case 3:
                    themeMode = ThemeMode.TRANSPARENT;
                    break;

                case 2:
                    themeMode = ThemeMode.NIGHT;
                    break;

            }

            return themeMode;
        }

        private ThemeStyleParser() {}
    }
}
