/*
 * Two switches, isEnabled and isReady, each returning false on every call.
 */
package config;

/**
 * Switches for the deferred tasks. The first commit shows only their names, so both stay off.
 */
public final class Flags {
    private Flags() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isReady() {
        return false;
    }
}
