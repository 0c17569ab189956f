/*
 * Holds CSV formatting settings with fixed defaults and decides whether an empty field becomes
 * null.
 */
package unnamed;

import java.util.Locale;

public class CsvConfig {

    /**
     * 分隔符
     */
    public final char delimiter;

    /**
     * 字段引号
     */
    public final char quoteChar;

    /**
     * 空字符串处理
     */
    public final int emptyStringMode;

    public String lineSeparator;

    public int columnIndex;

    public boolean strict;

    /**
     * 转义序列字符
     */
    public final char escapeChar;

    public final boolean trimLeading;

    /**
     * Every field gets a fixed value here. The locale argument changes none of them, and
     * lineSeparator stays null.
     */
    public CsvConfig(Locale locale) {
        this.delimiter = ',';
        this.quoteChar = '\"';
        this.emptyStringMode = 4;
        this.columnIndex = -1;
        this.strict = false;
        Locale.getDefault();
        int defaultValue = CsvDefaults.DEFAULT;
        this.escapeChar = '\\';
        this.trimLeading = true;
    }

    // Returns null for an empty string when the empty-string mode asks for it
    public final String emptyToNull(String string, boolean isAddQuote) {
        // Only empty strings can turn into null, and a null string throws NullPointerException
        // here.
        if (string.isEmpty()) {
            // Mode 0 inverts isAddQuote, mode 1 keeps it, mode 2 forces null and any other mode
            // keeps the string. For example, mode 0 with isAddQuote false returns null.
            int mode = EmptyModes.ordinalOf(emptyStringMode);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        isAddQuote = false;
                    } else {
                        isAddQuote = true;
                    }
                }
            } else {
                isAddQuote ^= true;
            }
            if (isAddQuote) {
                return null;
            }
        }
        return string;
    }

    public CsvConfig() {
        this(Locale.getDefault());
    }
}
