package unnamed;

/**
 * Something that names an installed app: its package name, or null when it names none.
 */
public interface AppIdentity {
    String getIdentifier();
}
