// Stand-in for the expression engine's value types (outside code, no registry serves it).
package H4;

public enum n_2 {
    INTEGER,
    NUMBER,
    BOOLEAN,
    STRING,
    DATETIME,
    COLOR,
    URL,
    DICT,
    ARRAY
}
