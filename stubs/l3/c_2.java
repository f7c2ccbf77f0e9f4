// Stand-in for a dependency-injection factory over another provider (outside code, no registry serves it).
package l3;

public class c_2 implements p1.b_2 {
    public final Object a;

    public c_2(Object source) {
        this.a = source;
    }

    // The source's value when it is a provider, else the source itself.
    @Override
    public Object get() {
        return a instanceof p1.b_2 ? ((p1.b_2) a).get() : a;
    }
}
