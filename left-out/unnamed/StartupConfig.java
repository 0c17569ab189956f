/*
 * Interface constants filled by static methods: startValue is always 0 and autoStart always true.
 */
package unnamed;

public interface StartupConfig {

    int startValue = getStartValue();
    static int getStartValue(){
        return 0;
    }

    boolean autoStart = getAutoStart();
    static boolean getAutoStart(){
        int defaultValue = StartupDefaults.VALUE;
        return true;
    }
}
