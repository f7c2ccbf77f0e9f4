// Stand-in for the Material shape appearance model (outside code, no registry serves it).
package o4;

public class i {
    // corner size
    public final Object b;

    public i(Object cornerSize) {
        this.b = cornerSize;
    }
}
