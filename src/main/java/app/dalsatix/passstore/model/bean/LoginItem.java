package app.dalsatix.passstore.model.bean;

/**
 * Written encrypted into account.login: decrypting it with a key proves the key is the master
 * key. name is the package name.
 */
public final class LoginItem {
    public String name;
}
