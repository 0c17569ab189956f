/*
 * Loads a string through ValueCache in two fixed setups, both with a one-day duration. One is
 * gated by the SDK settings and passes a 200 millisecond time argument. The other is ungated and
 * passes 3 seconds.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class CachedStringLoader {

  public static String getCachedValue(RequestSpec spec, Context ctx) {

    // When the SDK settings are disabled, the cache is never consulted and an empty string is
    // returned.
    if (!SdkSettings.getInstance().enabled) {
      return "";
    }
    TimeUnit unit = TimeUnit.DAYS;

    if (ctx != null) {
      // The application context replaces the given one. A null context is passed on as null.
      ctx = ctx.getApplicationContext();
    }

    return (String)
        ValueCache.load(
            1,
            1L,
            unit,
            new FirstKeyPolicy(),
            new FirstValueSource(ctx, 0),
            true,
            200L,
            TimeUnit.MILLISECONDS,
            spec,
            true);
  }

  public static String fetchValue(RequestSpec spec, Context ctx) {

    TimeUnit unit2 = TimeUnit.DAYS;

    if (ctx != null) ctx = ctx.getApplicationContext();

    return (String)
        ValueCache.load(
            3,
            1L,
            unit2,
            new SecondKeyPolicy(),
            new SecondValueSource(spec, ctx),
            true,
            3L,
            TimeUnit.SECONDS,
            spec,
            false);
  }
}
