// Stand-in for the expression engine's comparison operator base (outside code, no registry serves it).
package J4;

public abstract class q_2 {
}
