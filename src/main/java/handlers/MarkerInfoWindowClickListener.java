/*
 * Builds a text report when a marker's info window is tapped and hands it to the share dialog. It
 * takes the first marker holder whose marker equals the tapped one and writes one entry for each
 * hop index that holder lists. Each entry is followed by a blank line. Nothing is shown when no
 * holder matches or the matching holder lists no indices.
 */
package handlers;

import android.text.TextUtils;

import com.belromex.intrace.R;
import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import markers.MarkerHolder;

import util.LocationInfo;

public final class MarkerInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    public final MainActivity activity;

    public MarkerInfoWindowClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        StringBuilder builder = new StringBuilder();
        MainActivity a = this.activity;
        for (MarkerHolder holder : a.markerHolders) {
            // Only the first holder with an equal marker is used; the break after its loop ends
            // the search.
            if (!holder.marker.equals(marker)) {
                continue;
            }
            for (Integer index : holder.hopIndices) {
                int position = index;
                if (position < 0) {
                    // a negative index stands for the selected start point
                    builder.append("#0: ").append(a.getString(R.string.target)).append("\n").append(a.selectedMarker.getPosition());
                } else {
                    LocationInfo info = a.hops.get(position);
                    // Hop numbers are shown from one: for example, index 2 reads hops[2] and is
                    // written as "#3: " followed by that hop's text.
                    builder.append("#" + (position + 1) + ": " + info.toString());
                }

                builder.append("\n\n");
            }
            break;
        }

        // An empty builder means nothing matched, so no dialog opens.
        if (!TextUtils.isEmpty(builder.toString())) {
            String text = builder.toString();
            a.showShareDialog(text);
        }

    }
}
