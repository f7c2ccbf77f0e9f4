// Stand-in for Crashlytics' settings-loaded continuation owner (outside code, no registry serves it).
package L2;

public class k_2 {
    public m_2 e;
}
