// Stand-in for AdMob's InitializationStatus (outside code, no registry serves it); callers use it only as a type.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
