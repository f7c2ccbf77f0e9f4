// Stand-in for Play Billing's Purchase (outside code, no registry serves it).
package com.android.billingclient.api;

public class Purchase {
}
