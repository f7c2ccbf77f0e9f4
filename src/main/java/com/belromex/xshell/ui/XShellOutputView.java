/*
 * Adds nothing to ShellTextView except the two-argument constructor that Android uses when
 * inflating the view from XML.
 */
package com.belromex.xshell.ui;

import android.content.Context;
import android.util.AttributeSet;

import widget.ShellTextView;

public class XShellOutputView extends ShellTextView {

    public XShellOutputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
