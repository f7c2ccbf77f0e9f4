// Stand-in for a dependency-injection provider of the clock (outside code, no registry serves it).
package b2;

public class d_2 implements p1.b_2 {
    public static final d_2 b = new d_2();

    @Override
    public Object get() {
        return new V1.e_2();
    }
}
