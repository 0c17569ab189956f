/*
 * Holds a shared logger named for the ktor default transformers plugin.
 */
package unnamed;

public abstract class DefaultTransformersAttributes {
    public static final LoggerHandle logger = Loggers.named("io.ktor.client.plugins.defaultTransformers");
}
