// Stand-in for the expression engine's value types (outside code, no registry serves it).
package com.yandex.div.evaluable;

public enum EvaluableType {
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
