// Stand-in for the Kotlin-style charset constants (outside code, no registry serves it).
package Y5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
