// Stand-in for Play Billing's purchase-update holder (outside code, no registry serves it).
package app.billing;

public final class BroadcastManager {
    public PurchasesUpdatedListener listener;
}
