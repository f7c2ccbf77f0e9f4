// Stand-in for a library slider's error state (outside code, no registry serves it).
package app.widgets;

import java.util.ArrayList;
import java.util.List;

public final class SliderState {
    public Errors errors;

    public SliderState(Errors errors) {
        this.errors = errors;
    }

    /** Reported problems; notifyChanged runs the change listener, if any. */
    public static final class Errors {
        public final List<Throwable> items = new ArrayList<>();
        public Runnable onChanged;

        public void notifyChanged() {
            if (onChanged != null) {
                onChanged.run();
            }
        }
    }
}
