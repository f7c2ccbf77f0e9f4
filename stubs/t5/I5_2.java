// Stand-in for a Material shadow-compat operation (outside code, no registry serves it).
package t5;

public class I5_2 {
    // tells whether the operation applies to a corner size
    public a_2 c;
    // set when the operation is already handled elsewhere
    public Object d;

    public I5_2(a_2 appliesTo, Object d) {
        this.c = appliesTo;
        this.d = d;
    }
}
