/*
 * Groups the hops drawn at one map marker. hopIndices starts empty, and the marker may be swapped
 * later.
 */
package markers;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

/**
 * A map marker and the indices of the hops it stands for; -1 stands for the target.
 */
public final class MarkerHolder {
    public Marker marker;
    public final ArrayList<Integer> hopIndices = new ArrayList<>();

    public MarkerHolder(Marker marker) {
        this.marker = marker;
    }
}
