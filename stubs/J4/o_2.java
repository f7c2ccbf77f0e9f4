// Stand-in for the expression engine's comparison operator: less than (<) (outside code, no registry serves it).
package J4;

public class o_2 extends q_2 {
}
