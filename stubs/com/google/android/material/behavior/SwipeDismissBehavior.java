// Stand-in for Material's swipe-dismiss behavior (outside code, no registry serves it).
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior<V extends View> {
    /** The drag helper, once the behavior has one. */
    public ViewDragHelper a;
}
