/*
 * Onboarding screen that asks for fine and coarse location. The grant button requests both
 * permissions. When a rationale is due for fine location, it sends the user to the app's settings
 * page instead. The skip button and any result for request code 1011 end the screen through
 * finishOnboarding. That saves the "boarding" flag that MainActivity.onCreate checks and, when the
 * screen came from onboarding, may open PremiumActivity before finishing. Back presses are
 * ignored.
 */
package com.belromex.intrace.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;

import ads.AdConfig;

import worker.BroadcastHandler;

import handlers.SplashActivity;

import util.Analytics;

import runnables.ActivityRunnable;
import runnables.BackgroundRunnable;

import com.belromex.intrace.R;

public class PermissionsActivity extends SplashActivity implements View.OnClickListener {
	/**
	 * Set from the "from_onboarding" extra. MainActivity starts this screen with only "showNext",
	 * so it stays false there.
	 */
	public boolean fromOnboarding = false;
	public Button grantButton;
	public Button skipButton;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Analytics.init(this);
		setContentView(R.layout.board3);
		grantButton = (Button)findViewById(R.id.b_grant);
		grantButton.setOnClickListener(this);
		skipButton = (Button)findViewById(R.id.b_skip);
		skipButton.setPaintFlags(skipButton.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		skipButton.setOnClickListener(this);
		// The image is hidden below medium density (160 dpi), for example on a 120 dpi screen.
		if (getResources().getDisplayMetrics().densityDpi < DisplayMetrics.DENSITY_MEDIUM)
		{
			findViewById(R.id.b_image).setVisibility(View.GONE);
		}
		Intent intent = getIntent();
		if (intent != null)
		{
			fromOnboarding = intent.getBooleanExtra("from_onboarding", false);
			if (fromOnboarding)
			{
				Analytics.logEvent("app_board3_permissions_show");
			}
		}
	}

	/**
	 * Left empty so the back key cannot leave the screen.
	 */
	@Override
	public final void onBackPressed()
	{
	}

	@Override
	public final void onDestroy()
	{
		// Posted before super.onDestroy runs.
		BroadcastHandler.post(new BackgroundRunnable(6));
		super.onDestroy();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		BroadcastHandler.post(new ActivityRunnable(this, 14));
	}

	@Override
	public void onClick(View v)
	{
		if (v == skipButton)
		{
			finishOnboarding();
		}
		if (v == grantButton)
		{
			grantButton.performHapticFeedback(16);
			String permissions[] = new String[] {
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION
			};
			// Only the fine-location permission is checked for a rationale. When it is due, the
			// user gets a toast and the settings page, and no request is made.
			boolean showExplanation = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
			if (showExplanation)
			{
				Analytics.showToast(getString(R.string.message_permission));
				try
				{
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package", getPackageName(), null);
					intent.setData(uri);
					startActivity(intent);
				} catch (Exception ignored) { }
				return;
			}
			// The request code must match the check in onRequestPermissionsResult. A grant and a
			// denial both end the screen there.
			ActivityCompat.requestPermissions(this, permissions, 1011);
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1011)
		{
			finishOnboarding();
		}
	}

	public final void finishOnboarding()
	{
		Analytics.saveFlag("boarding");
		if (fromOnboarding)
		{
			// PremiumActivity opens only when consent was requested and premium is not active; the
			// screen finishes either way.
			if (AdConfig.consentRequested && !PremiumActivity.isPremiumActive())
			{
				Intent intent = new Intent(this, PremiumActivity.class);
				intent.putExtra("from_onboarding", fromOnboarding);
				startActivity(intent);
				overridePendingTransition(R.anim.a5_slide_in_right, R.anim.a5_slide_out_left);
			}
			Analytics.logEvent("app_board3_permissions");
		}
		finish();
	}
}
