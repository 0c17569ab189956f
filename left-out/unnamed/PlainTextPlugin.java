/*
 * Holds the key and the definition of the Ktor HttpPlainText client plugin, built from its config
 * factory and a config action.
 */
package unnamed;

public abstract class PlainTextPlugin {

    public static final Dispatcher pluginKey = NamedInstances.get("io.ktor.client.plugins.HttpPlainText");
    public static final MultiTypeHolder plugin = new MultiTypeHolder("HttpPlainText", PlainTextConfigFactory.INSTANCE, new ConfigAction(22));

}
