/*
 * PEM header labels for RSA and generic public keys, plus a shared default PemFormat instance.
 */
package unnamed;

public abstract class PemConstants {
    public static final String RSA_PUBLIC_KEY_HEADER = "RSA PUBLIC KEY";
    public static final String PUBLIC_KEY_HEADER = "PUBLIC KEY";
    public static final PemFormat DEFAULT = new PemFormat(0);
}
