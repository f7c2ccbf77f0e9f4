// Stand-in for AppCompat's AlertDialog.Builder (outside code, no registry serves it): builds a framework AlertDialog.
package dialog;

import alert.AlertParams;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilder {
    public final AlertParams params = new AlertParams();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (params.iconId != 0) {
            builder.setIcon(params.iconId);
        }
        builder.setTitle(params.title);
        builder.setMessage(params.message);
        if (params.view != null) {
            builder.setView(params.view);
        }
        builder.setCancelable(params.cancelable);
        if (params.positiveButtonText != null) {
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        }
        if (params.neutralButtonText != null) {
            builder.setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
        }
        return builder.create();
    }
}
