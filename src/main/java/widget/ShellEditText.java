/*
 * EditText that forwards every text change to an optional TextListener after the base class has
 * handled it.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import listener.TextListener;

/**
 * The shell's input view: an EditText that tells its TextListener of each text change.
 */
public class ShellEditText extends EditText {
    public TextListener textListener;

    public ShellEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        // The superclass constructor may call onTextChanged before any listener is set, so a null
        // listener is skipped.
        if (textListener != null) {
            textListener.onTextChanged(text);
        }
    }
}
