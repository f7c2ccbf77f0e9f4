// Stand-in for the AndroidX WebView feature check (outside code, no registry serves it).
package app.holder;

public class n_2 {
    // the array-buffer message payload feature
    public static final n_2 a = new n_2("WEB_MESSAGE_ARRAY_BUFFER");

    public final String name;
    // whether the installed WebView supports it; no support-library WebView is installed here
    public boolean supported;

    public n_2(String name) {
        this.name = name;
    }

    public boolean b() {
        return supported;
    }
}
