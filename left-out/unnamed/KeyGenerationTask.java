/*
 * A two-way function chosen by kind. Kind 0 wraps the given SecretKey with the source config in a
 * KeyHolder. Any other kind initializes the given KeyGenerator for 256-bit keys using the config's
 * paranoidSource and returns Unit.
 */
package unnamed;

import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class KeyGenerationTask implements Function1 {
    
    public final int kind;
    public final KeySource source;

    public KeyGenerationTask(KeySource source, int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final Object invoke(Object m) {
        switch (kind) {
            case 0:
                return new KeyHolder(source.config, (SecretKey) m);
            default:
                // Reading this static field makes sure Singletons is initialized before init runs;
                // the value itself is unused.
                SharedDefaults unused = Singletons.instance;
                ((KeyGenerator) m).init(256, (SecureRandom) source.config.paranoidSource);
                return Unit.INSTANCE;
        }
    }
}
