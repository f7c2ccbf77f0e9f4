// Stand-in for the expression engine's comparison operator: greater than or equal (>=) (outside code, no registry serves it).
package J4;

public class n_2 extends q_2 {
}
