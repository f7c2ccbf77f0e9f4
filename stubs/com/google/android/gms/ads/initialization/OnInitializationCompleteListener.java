// Stand-in for AdMob's OnInitializationCompleteListener (outside code, no registry serves it).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
