package app.dalsatix.passstore.module.util;

import app.dalsatix.passstore.module.password.PwdActivity;

/**
 * The first screen: the privacy terms and the master password, before the main screen.
 */
public class GuidanceActivity extends PwdActivity {
    /** Set once the guidance has been gone through in this process. */
    public static boolean guidanceDone;
}
