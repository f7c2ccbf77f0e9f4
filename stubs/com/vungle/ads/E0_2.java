// Stand-in for Vungle's ad error under its obfuscated name (outside code, no registry serves it).
package com.vungle.ads;

public class E0_2 extends VungleError {
    public E0_2(int code, String message) {
        super(code, message);
    }
}
