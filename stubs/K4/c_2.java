// Stand-in for the expression engine's URL value (outside code, no registry serves it).
package K4;

public class c_2 {
}
