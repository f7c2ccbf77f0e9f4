// Stand-in for Yandex's ImpressionData (outside code, no registry serves it).
package com.yandex.mobile.ads.common;

public class ImpressionData {
}
