// Stand-in for a Material checkable value binding (outside code, no registry serves it).
package Z3;

public interface e_2 {
    void a(Object value);

    void g(f_2 listener);
}
