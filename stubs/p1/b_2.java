// Stand-in for the javax-style Provider of the dependency-injection runtime (outside code, no registry serves it).
package p1;

public interface b_2 {
    Object get();
}
