// Stand-in for a Material checked-change listener (outside code, no registry serves it).
package Z3;

public interface f_2 {
    void a(v4.F_2 view, boolean checked);
}
