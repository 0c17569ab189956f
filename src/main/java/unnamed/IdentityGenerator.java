package unnamed;

import java.util.UUID;

/**
 * Makes a new identity for this install: a random UUID.
 */
public final class IdentityGenerator {
    public static final IdentityGenerator INSTANCE = new IdentityGenerator();

    private IdentityGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
