// Stand-in for a library tag key (outside code, no registry serves it); callers only use it as a map key.
package P3;

public class a_2 {
}
