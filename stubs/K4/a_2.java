// Stand-in for the expression engine's color value (outside code, no registry serves it).
package K4;

public class a_2 {
    // ARGB
    public final int a;

    public a_2(int argb) {
        this.a = argb;
    }
}
