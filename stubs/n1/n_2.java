// Stand-in for an injected component configured by a number (outside code, no registry serves it).
package n1;

public class n_2 {
    public final int a;

    public n_2(int a) {
        this.a = a;
    }
}
