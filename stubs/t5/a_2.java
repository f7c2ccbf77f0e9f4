// Stand-in for a one-argument function type (outside code, no registry serves it).
package t5;

public interface a_2 {
    Object a(Object argument);
}
