package app.dalsatix.passstore.crypto.totp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The rules two-step codes rest on: the test vectors of RFC 6238 (appendix B), Base32 and the
 * forms a secret is given in (otpauth URIs, a Steam Guard file, a bare secret).
 */
public class TotpGeneratorTest {
    private static final byte[] SHA1_KEY = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] SHA256_KEY = "12345678901234567890123456789012".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] SHA512_KEY = "1234567890123456789012345678901234567890123456789012345678901234".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void rfc6238Vectors() {
        long[] times = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};
        String[] sha1 = {"94287082", "07081804", "14050471", "89005924", "69279037", "65353130"};
        String[] sha256 = {"46119246", "68084774", "67062674", "91819424", "90698825", "77737706"};
        String[] sha512 = {"90693936", "25091201", "99943326", "93441116", "38618901", "47863826"};
        for (int i = 0; i < times.length; i++) {
            assertEquals(sha1[i], TotpGenerator.totp(SHA1_KEY, times[i], 30, 8, "SHA1"));
            assertEquals(sha256[i], TotpGenerator.totp(SHA256_KEY, times[i], 30, 8, "SHA256"));
            assertEquals(sha512[i], TotpGenerator.totp(SHA512_KEY, times[i], 30, 8, "SHA512"));
        }
        // Six digits are the last six of the same value.
        assertEquals("287082", TotpGenerator.totp(SHA1_KEY, 59L, 30, 6, "SHA1"));
    }

    @Test
    public void base32() {
        assertEquals("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", Base32.encode(SHA1_KEY));
        assertEquals(new String(SHA1_KEY, StandardCharsets.US_ASCII),
                new String(Base32.decode("gezd gnbv gy3t qojq gezd gnbv gy3t qojq"), StandardCharsets.US_ASCII));
        assertNull(Base32.decode("not base32!"));
        assertNull(Base32.decode(""));
    }

    @Test
    public void otpauthUri() {
        OtpAuthUri otp = OtpAuthUri.parse("otpauth://totp/ACME%20Co:john.doe@email.com?secret=HXDMVJECJJWSRB3HWIZR4IFUGFTMXBOZ&issuer=ACME%20Co&algorithm=SHA256&digits=8&period=60");
        assertEquals(OtpAuthUri.TYPE_TOTP, otp.type);
        assertEquals("ACME Co", otp.issuer);
        assertEquals("john.doe@email.com", otp.account);
        assertEquals("HXDMVJECJJWSRB3HWIZR4IFUGFTMXBOZ", otp.secret);
        assertEquals("SHA256", otp.algorithm);
        assertEquals(8, otp.digits);
        assertEquals(60, otp.period);

        // Defaults, and the issuer parameter over the label's.
        OtpAuthUri plain = OtpAuthUri.parse("otpauth://totp/Old:alice?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&issuer=New");
        assertEquals("New", plain.issuer);
        assertEquals("alice", plain.account);
        assertEquals(6, plain.digits);
        assertEquals(30, plain.period);
        assertEquals("SHA1", plain.algorithm);
        assertEquals("287082", plain.code(59_000L));

        // A bare secret, spaced and in lower case.
        assertEquals("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", OtpAuthUri.parse(" gezd gnbv gy3t qojq gezd gnbv gy3t qojq ").secret);

        // HOTP, an unknown algorithm, no secret or a secret that is no Base32 give nothing.
        assertNull(OtpAuthUri.parse("otpauth://hotp/a?secret=GEZDGNBVGY3TQOJQ&counter=1"));
        assertNull(OtpAuthUri.parse("otpauth://totp/a?secret=GEZDGNBVGY3TQOJQ&algorithm=MD5"));
        assertNull(OtpAuthUri.parse("otpauth://totp/a?issuer=b"));
        assertNull(OtpAuthUri.parse("https://example.com"));
        assertNull(OtpAuthUri.parse(""));
    }

    @Test
    public void steamCodes() {
        // A Steam Guard file gives its Base64 shared secret as the key.
        OtpAuthUri file = OtpAuthUri.parse("{\"shared_secret\":\"MTIzNDU2Nzg5MDEyMzQ1Njc4OTA=\",\"account_name\":\"gaben\",\"steamid\":\"1\"}");
        assertEquals(OtpAuthUri.TYPE_STEAM, file.type);
        assertEquals("gaben", file.account);
        assertEquals("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", file.secret);
        OtpAuthUri uri = OtpAuthUri.parse("otpauth://totp/Steam:gaben?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&issuer=Steam&encoder=steam");
        assertEquals(OtpAuthUri.TYPE_STEAM, uri.type);
        assertEquals(file.code(59_000L), uri.code(59_000L));
        // Five characters of the Steam alphabet: the RFC 4226 value of the step (1094287082 at
        // 59 s, RFC 4226 appendix D) written in base 26, lowest digit first.
        int value = TotpGenerator.truncate(TotpGenerator.hmac("SHA1", SHA1_KEY, 1L));
        assertEquals(1094287082, value);
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            expected.append(TotpGenerator.STEAM_CHARS.charAt(value % 26));
            value /= 26;
        }
        assertEquals(expected.toString(), uri.code(59_000L));
        assertTrue(uri.code(59_000L).matches("[23456789BCDFGHJKMNPQRTVWXY]{5}"));
    }
}
