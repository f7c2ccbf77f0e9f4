// Stand-in for the Kotlin no-when-branch-matched exception (outside code, no registry serves it).
package B5;

public class d_2 extends RuntimeException {
    public d_2() {
        super();
    }
}
