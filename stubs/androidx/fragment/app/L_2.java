// Stand-in for the AndroidX fragment manager's menu provider (outside code, no registry serves it).
package androidx.fragment.app;

public class L_2 {
    public final FragmentManager a;

    public L_2(FragmentManager manager) {
        this.a = manager;
    }
}
