// Stand-in for the alert builder's parameters (AppCompat's AlertController params; outside code, no registry serves it).
package alert;

import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
}
