package unnamed;

/**
 * The strength buckets of PasswordEntryForm's score, weakest first (the form maps them by
 * ordinal).
 */
public enum PasswordStrength {
    EASY,
    MEDIUM,
    STRONG,
    VERY_STRONG,
    EXTREMELY_STRONG
}
