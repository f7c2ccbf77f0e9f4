/*
 * Writes info-level log lines under the tag fixed at construction.
 */
package integrity;

import android.util.Log;

import java.util.Locale;

/**
 * Logs under one tag; the message is a format string with its arguments.
 */
public final class PhoneskyLogger {
    public final String tag;

    public PhoneskyLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        // Without arguments the text is logged as is, so a stray "%" is harmless. With arguments,
        // Locale.US renders "%.1f" of 1.5 as "1.5" in any locale.
        Log.i(tag, args.length == 0 ? format : String.format(Locale.US, format, args));
    }
}
