// Stand-in for the expression engine's comparison operator: greater than (>) (outside code, no registry serves it).
package J4;

public class m_2 extends q_2 {
}
