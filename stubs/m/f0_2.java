// Stand-in for an AppCompat marker interface (outside code, no registry serves it); implementers override nothing from it.
package m;

public interface f0_2 {
}
