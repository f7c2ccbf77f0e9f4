// Stand-in for the expression engine's date-time value (outside code, no registry serves it).
package K4;

public class b_2 {
}
