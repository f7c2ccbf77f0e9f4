// Stand-in for a Material checkable view (outside code, no registry serves it).
package v4;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class F_2 extends CheckBox {
    public F_2(Context context) {
        super(context);
    }

    // Hands each change of the checked state to the listener; null removes it.
    public void setOnCheckedChangeListener(Z3.f_2 listener) {
        CompoundButton.OnCheckedChangeListener framework = null;
        if (listener != null) {
            framework = (button, checked) -> listener.a(this, checked);
        }
        super.setOnCheckedChangeListener(framework);
    }
}
