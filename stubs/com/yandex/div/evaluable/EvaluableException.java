// Stand-in for the expression engine's evaluation exception (outside code, no registry serves it).
package com.yandex.div.evaluable;

public class EvaluableException extends RuntimeException {
    // the expression text, or null
    public final String expression;

    public EvaluableException(String expression, String message) {
        super(message);
        this.expression = expression;
    }

    public EvaluableException(String message, Throwable cause) {
        super(message, cause);
        this.expression = null;
    }
}
