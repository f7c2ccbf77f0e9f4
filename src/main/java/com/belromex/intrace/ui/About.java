/*
 * Screen that shows the app name followed by the installed versionName, logging its screen event
 * on create.
 */
package com.belromex.intrace.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.belromex.intrace.R;

import handlers.SplashActivity;

import util.Analytics;

/**
 * Shows the app's name and version.
 */
public class About extends SplashActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        setContentView(R.layout.about);
        // Stays empty when the package lookup fails, so the text then ends with the app name and a
        // space.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) { }
        ((TextView) findViewById(R.id.about_text)).setText(getString(R.string.app_name) + " " + version);
    }
}
