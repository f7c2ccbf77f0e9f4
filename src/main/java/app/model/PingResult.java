/*
 * Turns the text of one ping run into a reply time and a status. Each line is tested against three
 * shapes: a per-reply line carrying a time, the rtt summary line and the packet-loss line. Any one
 * of them proving a reply makes the status "OK". Otherwise the whole text is searched for an error
 * phrase, and "Timed out" stays when none is found.
 */
package app.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The timing of one ping of {@code host}: {@code time} in ms and {@code status} ("OK" when
 * the host replied).
 */
public final class PingResult {
    private static final Pattern TIME = Pattern.compile("time[=<]\\s*([0-9.]+)\\s*ms");
    private static final Pattern RTT = Pattern.compile("=\\s*([0-9.]+)/([0-9.]+)/([0-9.]+)");
    private static final Pattern LOSS = Pattern.compile("([0-9.]+)% packet loss");

    public final String host;
    public double time;
    public String status;

    /**
     * With null output the result keeps status "Timed out" and a time of 0.
     */
    public PingResult(String host, String output) {
        this.host = host;
        this.status = "Timed out";
        if (output == null) {
            return;
        }
        boolean replied = false;
        boolean timed = false;
        for (String line : output.split("\\R")) {
            if (line.contains("bytes from")) {
                Matcher m = TIME.matcher(line);
                if (m.find()) {
                    // "time=12.3 ms" gives 12.3 and "time<1 ms" gives 1. With several reply lines,
                    // the last one wins.
                    time = Double.parseDouble(m.group(1));
                    replied = true;
                    timed = true;
                }
            } else if (line.startsWith("rtt ") || line.startsWith("round-trip")) {
                Matcher m = RTT.matcher(line);
                if (m.find()) {
                    if (!timed) {
                        // For "rtt min/avg/max/mdev = 10.1/12.3/14.5/1.2 ms", group 2 is the
                        // average, 12.3. It is used only when no reply line gave a time.
                        time = Double.parseDouble(m.group(2));
                    }
                    replied = true;
                }
            } else {
                Matcher m = LOSS.matcher(line);
                // "0% packet loss" counts as a reply, while "100% packet loss" does not.
                if (m.find() && Double.parseDouble(m.group(1)) == 0) {
                    replied = true;
                }
            }
        }
        if (replied) {
            status = "OK";
        } else if (output.contains("Unreachable")) {
            status = "Unreachable";
        } else if (output.contains("Time to live exceeded")) {
            status = "TTL exceeded";
        }
    }
}
