// Stand-in for Play Billing's proxy activity for alternative billing and external offer dialogs (outside code, no registry serves it).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    // receiver of the alternative billing only dialog result
    public ResultReceiver d;
    // receiver of the external offer dialog result
    public ResultReceiver e;
}
