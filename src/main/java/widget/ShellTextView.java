/*
 * Plain TextView subclass with the two-argument constructor that layout inflation calls.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The shell's output view.
 */
public class ShellTextView extends TextView {
    public ShellTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
