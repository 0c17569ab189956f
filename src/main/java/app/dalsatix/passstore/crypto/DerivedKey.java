package app.dalsatix.passstore.crypto;

import android.util.Base64;

import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * A 256-bit key derived from a master password with Argon2id, and the parameters that derive it
 * again. The parameters go into account.crypto as JSON.
 */
public final class DerivedKey {
    public final byte[] key;
    public final Params params;

    public DerivedKey(byte[] key, Params params) {
        this.key = key;
        this.params = params;
    }

    /**
     * Derives a key for a new master password, with a fresh random salt.
     */
    public static DerivedKey create(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        Params params = new Params();
        params.salt = Base64.encodeToString(salt, Base64.NO_WRAP);
        params.iterations = 3;
        params.memory = 32768;
        params.parallelism = 1;
        params.length = 32;
        return derive(password, params);
    }

    public static DerivedKey derive(String password, Params params) {
        Argon2Parameters argon2 = new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
                .withVersion(Argon2Parameters.ARGON2_VERSION_13)
                .withSalt(Base64.decode(params.salt, Base64.NO_WRAP))
                .withIterations(params.iterations)
                .withMemoryAsKB(params.memory)
                .withParallelism(params.parallelism)
                .build();
        Argon2BytesGenerator generator = new Argon2BytesGenerator();
        generator.init(argon2);
        byte[] key = new byte[params.length];
        generator.generateBytes(password.getBytes(StandardCharsets.UTF_8), key);
        return new DerivedKey(key, params);
    }

    /**
     * Argon2id v1.3 parameters: memory is in KiB, salt is Base64.
     */
    public static final class Params {
        public String salt;
        public int iterations;
        public int memory;
        public int parallelism;
        public int length;
    }
}
