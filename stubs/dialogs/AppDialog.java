// Stand-in for AppCompat's AppCompatDialog (outside code, no registry serves it): a framework Dialog.
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {
    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
