/*
 * Keeps the running Application in a static field set in onCreate, so instance() and isDebug
 * depend on onCreate having run. Each call to executor makes a new fixed pool, which the caller
 * owns and must shut down.
 */
package com.belromex.intrace;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Application: gives the app context and the trace worker pools.
 */
public class Autodafe extends Application {
    private static Autodafe instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Autodafe instance() {
        return instance;
    }

    public static ExecutorService executor(int threads) {
        return Executors.newFixedThreadPool(threads);
    }

    public static boolean isDebug() {
        return (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void debug() {
        // The first commit shows only the call sites; nothing more is supported.
    }
}
