// Stand-in for a Material TabLayout tab (outside code, no registry serves it).
package f5;

public class n_2 {
    // position of the tab in its layout
    public int b;
}
