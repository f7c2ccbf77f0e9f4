// Stand-in for an immutable HTTP header list (outside code, no registry serves it).
package t6;

public class x_2 {
    // names at even indexes, each followed by its value
    public final String[] a;

    public x_2(String[] namesAndValues) {
        this.a = namesAndValues;
    }
}
