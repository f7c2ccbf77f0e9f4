// Stand-in for Crashlytics' app data (outside code, no registry serves it).
package L2;

public class o_2 {
    // the app id reports are sent under
    public String a;
}
