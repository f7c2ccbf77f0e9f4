// Stand-in for the expression engine's declared function argument (outside code, no registry serves it).
package com.yandex.div.evaluable;

public class FunctionArgument {
    public final EvaluableType type;

    public FunctionArgument(EvaluableType type) {
        this.type = type;
    }
}
