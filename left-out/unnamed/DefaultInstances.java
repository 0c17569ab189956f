package unnamed;

public interface DefaultInstances {
    /**
     * Created once during interface initialization and shared by every user.
     */
    DefaultInstance instance = createInstance();

    static DefaultInstance createInstance() {
        // reading the field makes sure Bootstrap is initialized first
        int count = Bootstrap.initCount;
        return new DefaultInstance();
    }
}
