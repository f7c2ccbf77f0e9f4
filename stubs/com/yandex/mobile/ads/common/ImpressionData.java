// Stand-in for Yandex's ImpressionData (outside code, no registry serves it).
package com.yandex.mobile.ads.common;

public class ImpressionData {
    // the impression's raw JSON
    public final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }
}
