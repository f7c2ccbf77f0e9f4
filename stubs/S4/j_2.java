// Stand-in for a library type check (outside code, no registry serves it).
package S4;

public interface j_2 {
    boolean B(Object value);
}
