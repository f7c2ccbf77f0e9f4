// Stand-in for Yandex's AdError (outside code, no registry serves it).
package com.yandex.mobile.ads.common;

public class AdError {
    public final String description;

    public AdError(String description) {
        this.description = description;
    }
}
