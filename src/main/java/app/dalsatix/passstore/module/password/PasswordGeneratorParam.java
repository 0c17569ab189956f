/*
 * Holds the password generator's settings and makes passwords from them. load reads the length and
 * the three set switches from the preferences, with defaults of 16 and all on, and clamps the
 * length to 4..64. save writes the four values back. generate builds a password from lower-case
 * letters plus each enabled set.
 */
package app.dalsatix.passstore.module.password;

import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PrefsManager;

/**
 * What the password generator makes: its length and, besides lower-case letters, whether it mixes
 * in upper-case letters, digits and symbols (each then at least once). The last choice is kept in
 * the preferences.
 */
public final class PasswordGeneratorParam {
    public static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    public static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String DIGITS = "0123456789";
    public static final String SYMBOLS = "!@#$%^&*()-_=+[]{};:,.?/~";
    public static final int MIN_LENGTH = 4;
    public static final int MAX_LENGTH = 64;

    public static final String KEY_LENGTH = "generator_length";
    public static final String KEY_UPPER_CASE = "generator_upper_case";
    public static final String KEY_NUMBER = "generator_number";
    public static final String KEY_SYMBOL = "generator_symbol";

    public int length = 16;
    public boolean upperCase = true;
    public boolean number = true;
    public boolean symbol = true;

    public static PasswordGeneratorParam load() {
        SharedPreferences prefs = PrefsManager.getInstance().prefs;
        PasswordGeneratorParam param = new PasswordGeneratorParam();
        // A stored 100 becomes 64, a stored 2 becomes 4, and a missing value gives 16.
        param.length = Math.max(MIN_LENGTH, Math.min(MAX_LENGTH, prefs.getInt(KEY_LENGTH, param.length)));
        param.upperCase = prefs.getBoolean(KEY_UPPER_CASE, param.upperCase);
        param.number = prefs.getBoolean(KEY_NUMBER, param.number);
        param.symbol = prefs.getBoolean(KEY_SYMBOL, param.symbol);
        return param;
    }

    public void save() {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.putInt(length, KEY_LENGTH);
        prefs.putBoolean(KEY_UPPER_CASE, upperCase);
        prefs.putBoolean(KEY_NUMBER, number);
        prefs.putBoolean(KEY_SYMBOL, symbol);
    }

    /**
     * A password of length characters from the chosen sets, drawn with SecureRandom.
     */
    public String generate(SecureRandom random) {
        List<String> sets = new ArrayList<>();
        // Lower case is always added, so the pool is never empty.
        sets.add(LOWER);
        if (upperCase) {
            sets.add(UPPER);
        }
        if (number) {
            sets.add(DIGITS);
        }
        if (symbol) {
            sets.add(SYMBOLS);
        }
        StringBuilder all = new StringBuilder();
        for (String set : sets) {
            all.append(set);
        }
        List<Character> chars = new ArrayList<>();
        // One character is drawn from each chosen set so that every set appears. With all four
        // sets and length 16, that is 4 fixed characters plus 12 drawn from the 87-character pool.
        for (String set : sets) {
            chars.add(set.charAt(random.nextInt(set.length())));
        }
        // If length is below the number of sets, this adds nothing, and the loop below keeps only
        // the first length characters.
        while (chars.size() < length) {
            chars.add(all.charAt(random.nextInt(all.length())));
        }
        // Shuffling moves the per-set characters away from the first positions.
        Collections.shuffle(chars, random);
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < length; i++) {
            password.append(chars.get(i));
        }
        return password.toString();
    }
}
