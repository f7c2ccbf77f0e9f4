// Stand-in for the expression engine's URL value (outside code, no registry serves it).
package com.yandex.div.evaluable.types;

public class Url {
}
