/*
 * Runs one of two actions for the rate screen. Type 0 calls Autodafe.debug when both flags are
 * off; otherwise it posts a NestedTask that wraps this runnable, tagged 17, against the activity.
 * Any other type closes the activity through Analytics.
 */
package handlers;

import worker.BroadcastHandler;

import com.belromex.intrace.Autodafe;
import com.belromex.intrace.ui.RateActivity;

import config.Flags;

import tasks.NestedTask;

import util.Analytics;

public final class RateActivityRunnable implements Runnable {
    public final int type;
    public final RateActivity activity;

    public RateActivityRunnable(RateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                // The task is posted when at least one flag is set.
                if (!Flags.isEnabled() && !Flags.isReady()) {
                    Autodafe.debug();
                } else {
                    NestedTask task = new NestedTask(this, 17);
                    RateActivity a = this.activity;
                    BroadcastHandler.post(a, task);
                }
                break;
            default:
                Analytics.closeActivity(this.activity);
        }

    }
}
