package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.Closeable;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.io.CloseableKt;

/**
 * Reads the one-time code from the SMS inbox (READ_SMS). Runs off the main thread; finding no
 * code is an error with no message.
 */
public final class SmsCodeReader implements Callable<String> {
    public final Context context;

    public SmsCodeReader(Context context) {
        this.context = context;
    }

    @Override
    public String call() throws Exception {
        // Reads unread inbox messages from the last 60000 ms (one minute), newest first. The
        // first message that yields a code wins.
        Cursor cursor = context.getContentResolver()
                .query(Uri.parse("content://sms/inbox"), null, "read = 0 AND date > ? ",
                new String[]{String.valueOf(System.currentTimeMillis() - 60000)}, "date desc");
        if (cursor != null) {
            Closeable closeable = (Closeable) cursor;
            String code;
            readCode: {
                found: {
                    try {
                        if (((Cursor) closeable).getCount() > 0) {
                            while (cursor.moveToNext()) {
                                int columnIndex = cursor.getColumnIndex("body");
                                if (columnIndex != -1) {
                                    String body = cursor.getString(columnIndex);
                                    if (body != null && body.length() != 0) {
                                        // Prefer a six-digit code, fall back to four digits
                                        Matcher matcher = Pattern.compile("(\\d{6})").matcher(body);
                                        if (matcher.find()) {
                                            code = matcher.group(0);
                                        } else {
                                            code = null;
                                        }
                                        if (code == null) {
                                            Matcher shortMatcher = Pattern.compile("(\\d{4})").matcher(body);
                                            if (shortMatcher.find()) {
                                                code = shortMatcher.group(0);
                                            } else {
                                                code = null;
                                            }
                                        }
                                    } else {
                                        code = null;
                                    }
                                    if (code != null) {
                                        break found;
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // On any failure the cursor is closed with the error attached, and the
                        // error is rethrown.
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(closeable, e);
                        }
                    }
                    // Reached when no message yielded a code; the cursor is still closed.
                    closeable.close();
                    code = null;
                    break readCode;
                }
                closeable.close();
            }
            if (code != null) {
                return code;
            } else {
                // Finding no code is reported as an error with no message.
                throw new Exception();
            }
        } else {
            Failures.throwNullPointer();
            return null;
        }
    }
}
