// Stand-in for a Material gesture listener (outside code, no registry serves it).
package v4;

import android.view.GestureDetector;

public class D_2 extends GestureDetector.SimpleOnGestureListener {
}
