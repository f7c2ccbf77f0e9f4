// Stand-in for AppCompat's recreation lifecycle callbacks (outside code, no registry serves it).
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Registered while an activity is recreated; {@code pending} holds the token being recreated. */
public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object pending;

    /**
     * These bodies are empty, whereas AppCompat's callbacks track the recreated activity's start
     * and destroy to queue its stop.
     */
    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
