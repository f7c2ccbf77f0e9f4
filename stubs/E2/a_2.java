// Stand-in for a Firebase component dependency resolved through A2.b_2's runtime (outside code, no registry serves it).
package E2;

public class a_2 {
}
