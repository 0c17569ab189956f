package app.dalsatix.passstore.module.password;

/**
 * The password screen that autofill opens while the vault is locked; it closes when paused.
 */
public class PwdAuthActivity extends PwdActivity {
}
