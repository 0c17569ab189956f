/*
 * Holds a ciphertext and its initialization vector as two byte arrays. Moshi serializes the pair
 * through a generated adapter, using the JSON names "ciphertext" and "initializationVector".
 * Equality, hashing and text form use array contents, not array identity.
 */
package app.dalsatix.passstore.module.biometricauth;

import java.util.Arrays;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CiphertextWrapper {
    public final byte[] ciphertext;
    public final byte[] initializationVector;

    /**
     * Stores the given arrays as they are, so a caller that later changes them also changes this
     * object.
     */
    public CiphertextWrapper(@Json(name = "ciphertext") byte[] ciphertext,
            @Json(name = "initializationVector") byte[] initializationVector) {
        this.ciphertext = ciphertext;
        this.initializationVector = initializationVector;
    }

    public final CiphertextWrapper copy(@Json(name = "ciphertext") byte[] ciphertext,
            @Json(name = "initializationVector") byte[] initializationVector) {
        return new CiphertextWrapper(ciphertext, initializationVector);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CiphertextWrapper) {
                CiphertextWrapper wrapper = (CiphertextWrapper) other;
                // Arrays.equals compares contents, so two wrappers holding distinct arrays with
                // the same bytes are equal.
                if (Arrays.equals(ciphertext, wrapper.ciphertext) && Arrays.equals(initializationVector, wrapper.initializationVector)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times the ciphertext hash plus the IV hash. For example,
        // content hashes 2 and 5 give 67.
        int result = Arrays.hashCode(ciphertext) * 31;
        return Arrays.hashCode(initializationVector) + result;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints every byte of both arrays.
        return "CiphertextWrapper(ciphertext=" + Arrays.toString(ciphertext) + ", initializationVector="
                + Arrays.toString(initializationVector) + ")";
    }
}
