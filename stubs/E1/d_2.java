// Stand-in for the Room schema validation result (outside code, no registry serves it).
package E1;

public class d_2 {
    // null when the schema is valid, else what was expected and what was found
    public final String message;
    public final boolean ok;

    public d_2(Object message, boolean ok) {
        this.message = message == null ? null : message.toString();
        this.ok = ok;
    }
}
