package app.dalsatix.passstore.crypto.totp;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.Locale;

import unnamed.JsonUtils;

/**
 * A two-step secret as the user gives it: an otpauth URI (otpauth://totp/Issuer:account?secret=..
 * &issuer=..&algorithm=..&digits=..&period=.., or otpauth://steam/..), a Steam Guard file (JSON
 * with shared_secret), steam://SECRET, or the bare Base32 secret.
 */
public final class OtpAuthUri {
    public static final int TYPE_TOTP = 0;
    public static final int TYPE_STEAM = 1;

    public int type = TYPE_TOTP;
    /** The key in Base32. */
    public String secret;
    public String issuer;
    public String account;
    public String algorithm = "SHA1";
    public int digits = 6;
    public int period = 30;

    /**
     * Null for empty text, an HOTP or unknown URI, or a secret that is no Base32 (or Base64 for a
     * Steam file).
     */
    public static OtpAuthUri parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        String lower = value.toLowerCase(Locale.ROOT);
        OtpAuthUri otp = new OtpAuthUri();
        if (value.startsWith("{")) {
            SteamSecret file = (SteamSecret) JsonUtils.fromJson(value, SteamSecret.class);
            if (file == null) {
                return null;
            }
            if (file.sharedSecret == null) {
                // A file without shared_secret is parsed again through its uri field; with neither
                // field, the result is null.
                return file.uri != null ? parse(file.uri) : null;
            }
            try {
                // The Base64 secret is re-encoded as Base32 to match other secrets. This branch
                // returns before the shared checks, so digits, period and algorithm keep their
                // defaults, which the Steam code path does not use.
                otp.secret = Base32.encode(Base64.getDecoder().decode(file.sharedSecret.trim()));
            } catch (IllegalArgumentException e) {
                return null;
            }
            otp.type = TYPE_STEAM;
            otp.issuer = "Steam";
            otp.account = file.accountName;
            return otp;
        }
        if (lower.startsWith("steam://")) {
            otp.type = TYPE_STEAM;
            otp.issuer = "Steam";
            // The rest of the text is the secret as typed; Base32.decode below ignores its case,
            // spaces and dashes.
            otp.secret = value.substring("steam://".length());
        } else if (lower.startsWith("otpauth://")) {
            String rest = value.substring("otpauth://".length());
            int query = rest.indexOf('?');
            String path = query < 0 ? rest : rest.substring(0, query);
            int slash = path.indexOf('/');
            String host = (slash < 0 ? path : path.substring(0, slash)).toLowerCase(Locale.ROOT);
            if (host.equals("steam")) {
                otp.type = TYPE_STEAM;
            } else if (!host.equals("totp")) {
                return null;
            }
            String label = slash < 0 ? "" : decode(path.substring(slash + 1));
            // The first colon splits issuer from account, and with no colon the whole label is the
            // account. An issuer query parameter is read afterwards and replaces the label's
            // issuer.
            int colon = label.indexOf(':');
            if (colon >= 0) {
                otp.issuer = label.substring(0, colon).trim();
                otp.account = label.substring(colon + 1).trim();
            } else if (!label.isEmpty()) {
                otp.account = label.trim();
            }
            if (query >= 0) {
                for (String pair : rest.substring(query + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    // Pairs without '=' or with an empty name are skipped; only the first '='
                    // splits, so the value may hold more of them.
                    if (eq <= 0) {
                        continue;
                    }
                    String name = pair.substring(0, eq).toLowerCase(Locale.ROOT);
                    String param = decode(pair.substring(eq + 1));
                    switch (name) {
                        case "secret":
                            otp.secret = param;
                            break;
                        case "issuer":
                            otp.issuer = param;
                            break;
                        case "algorithm":
                            otp.algorithm = param.toUpperCase(Locale.ROOT);
                            break;
                        case "digits":
                            // Text that is not a number keeps the default; numbers out of range
                            // fail the check below.
                            otp.digits = parseInt(param, 6);
                            break;
                        case "period":
                            otp.period = parseInt(param, 30);
                            break;
                        case "encoder":
                            if (param.equalsIgnoreCase("steam")) {
                                otp.type = TYPE_STEAM;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            otp.secret = value;
        }
        // This runs after the query is read, so any digits, period or algorithm parameter on a
        // Steam secret is overridden.
        if (otp.type == TYPE_STEAM) {
            otp.digits = 5;
            otp.period = 30;
            otp.algorithm = "SHA1";
        }
        // A URI with no secret parameter leaves secret null, so decode returns null and so does
        // parse.
        byte[] key = Base32.decode(otp.secret);
        if (key == null || otp.digits < 1 || otp.digits > 9 || otp.period < 1
                || !(otp.algorithm.equals("SHA1") || otp.algorithm.equals("SHA256") || otp.algorithm.equals("SHA512"))) {
            return null;
        }
        // Kept normalized: upper case, no spaces or padding.
        otp.secret = Base32.encode(key);
        return otp;
    }

    public byte[] key() {
        return Base32.decode(secret);
    }

    /**
     * The code for the moment timeMillis.
     */
    public String code(long timeMillis) {
        // Integer division gives whole seconds; with period 30, 65999 ms becomes second 65, which
        // falls in step 2.
        long seconds = timeMillis / 1000L;
        return type == TYPE_STEAM ? TotpGenerator.steam(key(), seconds)
                : TotpGenerator.totp(key(), seconds, period, digits, algorithm);
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String decode(String text) {
        try {
            // '+' is escaped first so URLDecoder keeps it as a plus instead of turning it into a
            // space; a malformed escape leaves the text undecoded.
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
