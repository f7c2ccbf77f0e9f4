// Stand-in for the Material TabLayout tab-selected listener (outside code, no registry serves it).
package f5;

public interface j_2 {
    void h(n_2 tab);

    void c(n_2 tab);
}
