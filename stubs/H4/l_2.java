// Stand-in for the expression engine's evaluation exception (outside code, no registry serves it).
package H4;

public class l_2 extends RuntimeException {
    // the expression text, or null
    public final String a;

    public l_2(String expression, String message) {
        super(message);
        this.a = expression;
    }

    public l_2(String message, Throwable cause) {
        super(message, cause);
        this.a = null;
    }
}
