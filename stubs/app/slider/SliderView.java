// Stand-in for a library slider view (outside code, no registry serves it).
package app.slider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class SliderView extends View {
    public Drawable activeTickMarkDrawable;
    public Drawable inactiveTickMarkDrawable;
    public float minValue;
    public float maxValue = 1f;
    private int orientation;

    public SliderView(Context context) {
        super(context);
    }

    /** 0 horizontal, 1 vertical. */
    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
