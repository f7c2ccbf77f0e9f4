// Stand-in for Crashlytics' settings continuation owner (outside code, no registry serves it).
package A2;

public class c_2 {
    // the Crashlytics core (L2.m_2)
    public Object d;
}
