package unnamed;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Base64;

import androidx.biometric.LocalBiometricSensor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.util.Properties;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's Android key store, which a build without the device cannot have: AES
 * keys by alias, kept in a file of the app's no-backup folder as the device keeps them across
 * starts. A key made while fingers were enrolled is invalidated by a later enrolment
 * (LocalBiometricSensor.enrolments), as setInvalidatedByBiometricEnrollment asks: using it then
 * throws KeyPermanentlyInvalidatedException.
 */
public final class LocalKeyStore {
    private LocalKeyStore() {
    }

    private static File file() {
        return new File(BaseApplication.instance.getNoBackupFilesDir(), "local_keystore.properties");
    }

    private static synchronized Properties load() throws IOException {
        Properties keys = new Properties();
        File file = file();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                keys.load(in);
            }
        }
        return keys;
    }

    private static synchronized void store(Properties keys) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file())) {
            keys.store(out, null);
        }
    }

    /**
     * The alias's 256-bit key, made on first use. As for a key that needs a biometric for every
     * use, making one needs an enrolled finger.
     */
    public static synchronized SecretKey getOrCreateKey(String alias) throws IOException, GeneralSecurityException {
        Properties keys = load();
        String entry = keys.getProperty(alias);
        if (entry == null) {
            if (!LocalBiometricSensor.enrolled) {
                throw new InvalidAlgorithmParameterException("At least one biometric must be enrolled to create keys requiring user authentication");
            }
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            entry = LocalBiometricSensor.enrolments + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
            keys.setProperty(alias, entry);
            store(keys);
        }
        int colon = entry.indexOf(':');
        if (Integer.parseInt(entry.substring(0, colon)) != LocalBiometricSensor.enrolments) {
            throw new KeyPermanentlyInvalidatedException();
        }
        return new SecretKeySpec(Base64.decode(entry.substring(colon + 1), Base64.NO_WRAP), "AES");
    }

    public static synchronized void deleteKey(String alias) throws IOException {
        Properties keys = load();
        if (keys.remove(alias) != null) {
            store(keys);
        }
    }
}
