// Stand-in for a library slider layout helper (outside code, no registry serves it).
package app.layout;

import app.slider.SliderView;

public final class SliderHolder {
    public final SliderView slider;
    public int lastWidth;

    public SliderHolder(SliderView slider) {
        this.slider = slider;
    }
}
