// Stand-in for the expression engine's expression (outside code, no registry serves it).
package com.yandex.div.evaluable;

public interface Evaluable {
    // Evaluates the expression with the given evaluator.
    Object eval(Object evaluator);
}
