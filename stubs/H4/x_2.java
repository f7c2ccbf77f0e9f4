// Stand-in for the expression engine's declared function argument (outside code, no registry serves it).
package H4;

public class x_2 {
    public final n_2 a;

    public x_2(n_2 type) {
        this.a = type;
    }
}
