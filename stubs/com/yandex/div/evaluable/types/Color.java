// Stand-in for the expression engine's color value (outside code, no registry serves it).
package com.yandex.div.evaluable.types;

public class Color {
}
