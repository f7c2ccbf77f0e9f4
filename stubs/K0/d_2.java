// Stand-in for the AndroidX WebMessageListener (outside code, no registry serves it).
package K0;

import android.net.Uri;
import android.webkit.WebView;

public interface d_2 {
    void onPostMessage(WebView view, c_2 message, Uri sourceOrigin, boolean isMainFrame, app.holder.i replyProxy);
}
