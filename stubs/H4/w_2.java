// Stand-in for the expression engine's function declaration (outside code, no registry serves it).
package H4;

import java.util.List;

public class w_2 {
    public final String name;
    private final List<x_2> arguments;

    public w_2(String name, List<x_2> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    // the declared arguments
    public List<x_2> b() {
        return arguments;
    }
}
