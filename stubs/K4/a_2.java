// Stand-in for the expression engine's color value (outside code, no registry serves it).
package K4;

public class a_2 {
}
