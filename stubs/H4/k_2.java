// Stand-in for the expression engine's expression (outside code, no registry serves it).
package H4;

public interface k_2 {
    // Evaluates the expression with the given evaluator.
    Object a(Object evaluator);
}
