// Stand-in for Crashlytics' app data (outside code, no registry serves it).
package L2;

public class o_2 {
    // the app id reports are sent under
    public final String a;

    public o_2(String appId) {
        this.a = appId;
    }
}
