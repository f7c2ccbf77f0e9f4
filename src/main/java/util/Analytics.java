/*
 * Gathers static helpers used across screens. They log events to both Firebase Analytics and
 * AppMetrica, show toasts, share text, open store links, check connectivity, validate and resolve
 * addresses, and read and write the "prefs" file through AppPrefs. Most helpers reach the
 * Application through Autodafe.instance(), so they need its onCreate to have run.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.InetAddresses;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import ads.AppPrefs;

import com.belromex.intrace.Autodafe;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.appmetrica.analytics.AppMetrica;

import java.net.InetAddress;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The app's helpers: events, toasts, sharing, preferences and address checks.
 */
public final class Analytics {
    public static final Pattern pattern = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private Analytics() {
    }

    public static void logEvent(String name) {
        FirebaseAnalytics.getInstance(Autodafe.instance()).logEvent(name, null);
        AppMetrica.reportEvent(name);
    }

    public static void init(Activity activity) {
        // Event names come from the simple class name, so About logs "app_screen_About".
        logEvent("app_screen_" + activity.getClass().getSimpleName());
    }

    public static void trackMenu(Activity activity) {
        logEvent("app_menu_" + activity.getClass().getSimpleName());
    }

    public static void showToast(String text) {
        Toast.makeText(Autodafe.instance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void shareText(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static void rateApp(Activity activity) {
        String name = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + name)));
        } catch (ActivityNotFoundException e) {
            // When no app handles the store scheme, the same page opens on the web instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + name)));
        }
    }

    public static void closeActivity(Activity activity) {
        activity.finish();
    }

    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) Autodafe.instance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing connectivity service and a missing active network both read as offline.
        return info != null && info.isConnected();
    }

    /** An IPv4 or IPv6 literal. */
    public static boolean isValid(String address) {
        // && binds tighter than ||, so the IPv6 test runs only for text containing a colon. "::1"
        // passes, while a host name does not.
        return address != null && (pattern.matcher(address).matches()
                || address.indexOf(':') >= 0 && InetAddresses.isNumericAddress(address));
    }

    /** The IP of a URL or host name; the input itself when it has none. */
    public static String normalize(String address) {
        if (address == null || isValid(address)) {
            return address;
        }
        String host = address.contains("://") ? Uri.parse(address).getHost() : Uri.parse("http://" + address).getHost();
        if (host == null || host.isEmpty()) {
            return address;
        }
        try {
            // getByName performs a DNS lookup that can block. Any exception from it returns the
            // input unchanged.
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return address;
        }
    }

    private static SharedPreferences prefs() {
        return AppPrefs.getInstance().prefs;
    }

    /**
     * Takes the default before the key, the reverse order of SharedPreferences.getInt.
     */
    public static int getInt(int defaultValue, String key) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(int value, String key) {
        // apply writes to disk asynchronously, but the new value is visible to reads at once.
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Stores true under the key; no call in this class writes false.
     */
    public static void saveFlag(String key) {
        prefs().edit().putBoolean(key, true).apply();
    }

    public static String label(String text) {
        // Uses the device locale, so in Turkish "i" becomes the dotted capital "İ".
        return text.toUpperCase(Locale.getDefault());
    }

    /** False on a TV, the same UI-mode test AdManager uses. */
    public static boolean isEnabled() {
        int uiMode = Autodafe.instance().getResources().getConfiguration().uiMode;
        // Masks uiMode down to its type bits before comparing, because the value also holds
        // night-mode bits.
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
