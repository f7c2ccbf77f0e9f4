/*
 * Handles an exit-style dialog button: type 0 closes the premium screen, and any other type closes
 * the given activity through Analytics and then kills the app's own process.
 */
package handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Process;

import com.belromex.intrace.ui.PremiumActivity;

import util.Analytics;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Activity activity;

    public ExitDialogClickListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity a = this.activity;
        switch(this.type) {
            case 0:
                ((PremiumActivity) a).finish();
                break;
            default:
                Analytics.closeActivity(a);
                // Ending our own process stops the whole app at once, so this must stay the last
                // step after closeActivity.
                Process.killProcess(Process.myPid());
        }

    }
}
