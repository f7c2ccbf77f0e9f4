// Stand-in for the expression engine's URL value (outside code, no registry serves it).
package K4;

public class c_2 {
    public final String a;

    public c_2(String url) {
        this.a = url;
    }
}
