// Stand-in for a library value provider (outside code, no registry serves it).
package q4;

public interface b_2 {
    Object f();
}
