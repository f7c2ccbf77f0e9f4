// Stand-in for Crashlytics' settings-loaded continuation owner (outside code, no registry serves it).
package L2;

public class k_2 {
    public final m_2 e;

    public k_2(m_2 core) {
        this.e = core;
    }
}
