/*
 * Answers every broadcast it receives by checking connectivity, showing the not-available toast
 * only while offline. The intent's content is not read.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belromex.intrace.R;
import com.belromex.intrace.ui.MainActivity;

import util.Analytics;

/**
 * Registered by MainActivity's setup: tells the user when the connection is lost.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public NetworkReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AdsTest expects no toast while a network is connected, and none after the activity is
        // destroyed.
        if (!Analytics.isOnline()) {
            Analytics.showToast(context.getString(R.string.error_not_available));
        }
    }
}
