// Stand-in for Google Maps' RoundCap line cap (outside code, no registry serves it).
package com.google.android.gms.maps.model;

public final class RoundCap {
}
