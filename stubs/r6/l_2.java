// Stand-in for a buffered text reader over a stream (outside code, no registry serves it).
package r6;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class l_2 extends BufferedReader {
    public l_2(InputStream in, Charset charset) {
        super(new InputStreamReader(in, charset));
    }
}
