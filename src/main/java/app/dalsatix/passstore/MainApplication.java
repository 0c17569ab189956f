package app.dalsatix.passstore;

import unnamed.MainApplication2;

/**
 * The application.
 */
public class MainApplication extends MainApplication2 {
}
