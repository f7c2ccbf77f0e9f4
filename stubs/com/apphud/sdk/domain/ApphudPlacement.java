// Stand-in for Apphud's ApphudPlacement (outside code, no registry serves it); callers use it only as a type.
package com.apphud.sdk.domain;

public class ApphudPlacement {
}
