/*
 * Shows a rating screen whose rate button stays hidden until the user sets a rating. On rate, a
 * rating at or above AdConfig.fifthDelay calls proceed and schedules RateActivityRunnable with
 * mode 1 after 100 ms. A lower rating opens a non-cancelable feedback dialog built around an
 * EditText. proceed opens PermissionsActivity only when "from_onboarding" was passed, and it
 * always finishes this screen. Back presses are ignored.
 */
package com.belromex.intrace.ui;

import dialog.DialogBuilder;

import worker.BroadcastHandler;

import tasks.BroadcastTask;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import ads.AdConfig;

import com.belromex.intrace.R;

import handlers.ActivityDialogClickListener;
import handlers.RateActivityRunnable;
import handlers.SplashActivity;

import util.Analytics;

import alert.AlertParams;

public class RateActivity extends SplashActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    public RatingBar ratingBar;
    public Button rateButton;
    public Button closeButton;
    public Button nextButton;
    public boolean fromOnboarding = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        setContentView(R.layout.activity_rate);
        ratingBar = findViewById(R.id.rate_ratingBar);
        ratingBar.setOnRatingBarChangeListener(this);
        rateButton = findViewById(R.id.rate_button_rate);
        rateButton.setOnClickListener(this);
        // Kept hidden until onRatingChanged shows it, so the user must pick a rating before they
        // can submit one.
        rateButton.setVisibility(View.GONE);
        closeButton = findViewById(R.id.rate_button_close);
        closeButton.setPaintFlags(closeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        closeButton.setOnClickListener(this);
        nextButton = findViewById(R.id.rate_button_next);
        nextButton.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            fromOnboarding = intent.getBooleanExtra("from_onboarding", false);
            if (fromOnboarding) {
                Analytics.logEvent("app_board2_rate_show");
                nextButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        } else {
            nextButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
        // densityDpi is an int widened to float. For example, a 120 dpi screen is below
        // DENSITY_MEDIUM (160), so it hides rate_image2.
        float density = getResources().getDisplayMetrics().densityDpi;
        if (density < DisplayMetrics.DENSITY_MEDIUM) {
            ImageView rateImage = findViewById(R.id.rate_image2);
            rateImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        BroadcastHandler.post(new BroadcastTask(8));
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BroadcastHandler.post(new RateActivityRunnable(this, 0));
    }

    @Override
    public final void onBackPressed() { }

    @Override
    public void onClick(View v) {
        // Close finishes without calling proceed, so it never opens PermissionsActivity.
        if (v == closeButton) {
            finish();
        }
        if (v == nextButton) {
            nextButton.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
            proceed();
        }
        if (v == rateButton) {
            Analytics.logEvent("app_rate");
            Analytics.saveFlag("offerRate");
            float rating = ratingBar.getRating();
            // With fifthDelay at 4.0, a 4.0 rating takes this branch and a 3.5 rating opens the
            // feedback dialog.
            if (rating >= AdConfig.fifthDelay) {
                // proceed runs first and may finish the activity, so the runnable posted to the
                // main looper runs about 100 ms later while holding this activity.
                proceed();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new RateActivityRunnable(this, 1), 100L);
            } else {
                // Below the threshold, ask for written feedback instead
                EditText view = (EditText) View.inflate(this, R.layout.dialog_mail, null);
                DialogBuilder builder = new DialogBuilder(this);
                AlertParams params = builder.params;
                params.title = getString(R.string.app_name);
                params.message = getString(R.string.app_text_rl);
                params.cancelable = false;
                params.view = view;
                builder.setPositiveButton(getString(R.string.bill_button_c), new ActivityDialogClickListener(this, view, 2));
                params.negativeButtonText = getString(R.string.bill_button_b);
                params.negativeButtonListener = null;
                builder.create().show();
            }
        }
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // This runs on every change, including changes not made by the user. It logs each time,
        // and showing the button again has no further effect.
        Analytics.logEvent("app_rate_set_rating");
        rateButton.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the onboarding flag on, which is always true here, so PermissionsActivity continues
     * the onboarding path.
     */
    public final void proceed() {
        if (fromOnboarding) {
            Intent intent = new Intent(this, PermissionsActivity.class);
            intent.putExtra("from_onboarding", fromOnboarding);
            startActivity(intent);
            // The transition is set right after startActivity so it applies to this switch.
            overridePendingTransition(R.anim.activity_in_scale, R.anim.activity_out_alpha);
            Analytics.logEvent("app_board2_rate");
        }
        finish();
    }
}
