/*
 * First onboarding screen. Its only way forward is the next button, which opens RateActivity
 * marked as coming from onboarding.
 */
package com.belromex.intrace.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belromex.intrace.R;

import handlers.SplashActivity;

import util.Analytics;

/**
 * First onboarding page; next goes on to the rate step of onboarding.
 */
public class BoardActivity extends SplashActivity implements View.OnClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        setContentView(R.layout.board1);
        findViewById(R.id.b_next).setOnClickListener(this);
        Analytics.logEvent("app_board1_show");
    }

    /**
     * Back is ignored; onboarding goes on only through next.
     */
    @Override
    public final void onBackPressed() { }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, RateActivity.class);
        intent.putExtra("from_onboarding", true);
        startActivity(intent);
        // Must follow startActivity so that the slide applies to this transition.
        overridePendingTransition(R.anim.a5_slide_in_right, R.anim.a5_slide_out_left);
        Analytics.logEvent("app_board1");
        // Finishing removes this page from the back stack, so going back from the rate step does
        // not return here.
        finish();
    }
}
