// Stand-in for a Firebase default-instance holder (outside code, no registry serves it).
package D2;

public class b_2 {
    public static final b_2 a = new b_2();
}
