/*
 * Wraps ShellEditText and drops text-change notifications: setTextListener ignores the listener it
 * is given and onTextChanged does nothing. Selection changes still go to the superclass.
 */
package com.belromex.xshell.ui;

import android.content.Context;
import android.util.AttributeSet;

import listener.TextListener;

import widget.ShellEditText;

public class XShellInputView extends ShellEditText {

    public XShellInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public void setTextListener(TextListener onTextChangeListener) {
        // Disable text change listener
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Disable text change listener
    }

    @Override
    public final void onSelectionChanged(int selectionStart, int selectionEnd) {
        super.onSelectionChanged(selectionStart, selectionEnd);
    }
}
