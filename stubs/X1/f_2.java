// Stand-in for a dependency-injection module holding the application context (outside code, no registry serves it).
package X1;

public class f_2 {
    // the context
    public Object b;
}
