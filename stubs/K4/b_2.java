// Stand-in for the expression engine's date-time value (outside code, no registry serves it).
package K4;

import java.util.TimeZone;

public class b_2 {
    // ms since the epoch
    public final long a;
    public final TimeZone b;

    public b_2(long timestampMillis, TimeZone timeZone) {
        this.a = timestampMillis;
        this.b = timeZone;
    }
}
