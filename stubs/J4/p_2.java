// Stand-in for the expression engine's comparison operator: less than or equal (<=) (outside code, no registry serves it).
package J4;

public class p_2 extends q_2 {
}
