// Stand-in for a library typeface target (outside code, no registry serves it).
package app.fonts;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceHolder {
    public TextView view;

    public void applyTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
