// Stand-in for Play Billing's client (outside code, no registry serves it).
package app.billing;

import java.util.ArrayList;
import java.util.List;

public final class BillingClientImpl {
    public final BroadcastManager e = new BroadcastManager();
    /** Logged failures: {reason, operation, result}. */
    public final List<Object[]> events = new ArrayList<>();

    /** Logs a failed operation with its result. */
    public void z(int reason, int operation, BillingResult result) {
        synchronized (events) {
            events.add(new Object[] {reason, operation, result});
        }
    }
}
