// Stand-in for Vungle's ad error (outside code, no registry serves it).
package com.vungle.ads;

public class E0_2 extends Exception {
    public int code;

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
