// Stand-in for the expression engine's function declaration (outside code, no registry serves it).
package com.yandex.div.evaluable;

import java.util.List;

public class Function {
    public final String name;
    private final List<FunctionArgument> arguments;

    public Function(String name, List<FunctionArgument> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    // the declared arguments
    public List<FunctionArgument> getDeclaredArgs() {
        return arguments;
    }
}
