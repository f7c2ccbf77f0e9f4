// Stand-in for the AppCompat menu presenter callback (outside code, no registry serves it).
package l;

public interface w_2 {
    void b(l_2 menu, boolean allMenusAreClosing);

    boolean g(l_2 menu);
}
