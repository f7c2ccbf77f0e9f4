// Stand-in for the AndroidX ActivityResult (outside code, no registry serves it).
package d;

import android.content.Intent;

public class a_2 {
    public final int b;
    public final Intent c;

    public a_2(int resultCode, Intent data) {
        this.b = resultCode;
        this.c = data;
    }
}
