// Stand-in for an injected component configured by a number (outside code, no registry serves it).
package m5;

public class a_2 {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }
}
