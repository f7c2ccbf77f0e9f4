// Stand-in for a Material view that applies its own elevation shadow (outside code, no registry serves it).
package v4;

import android.view.View;

public interface g_2 {
    void g(View view, o4.i shapeAppearanceModel, t5.I5_2 shadowCompatOperation);
}
