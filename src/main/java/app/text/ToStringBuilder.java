/*
 * Works in one of two modes, picked by the constructor and told apart by head. Head is null for a
 * parsed ping output and an l_2 for the chain printer.
 */
package app.text;

import androidx.emoji2.text.l_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Two uses. {@code ToStringBuilder(host, output)} reads a ping's output: {@code value} is the
 * address that answered (the hop whose TTL ran out, or the host's reply), else null.
 * {@code ToStringBuilder(name)} builds "Name{a, b}" text: {@code value} is the last link of a
 * chain of {@link l_2} holders (c = the value, d = the next link) that starts at an empty head.
 */
public final class ToStringBuilder {
    // "From 10.0.0.1 icmp_seq=1 ...", "64 bytes from 127.0.0.1: ...", "from name (10.0.0.1): ..."
    private static final Pattern FROM = Pattern.compile("\\b[Ff]rom\\s+([^\\s(]+)(?:\\s+\\(([^)\\s]+)\\))?");

    public Object value;
    private final String name;
    private final l_2 head;

    public ToStringBuilder(String host, String output) {
        this.name = host;
        this.head = null;
        this.value = answeredBy(output);
    }

    public ToStringBuilder(String name) {
        this.name = name;
        this.head = new l_2(11, false);
        this.value = head;
    }

    private static String answeredBy(String output) {
        if (output == null) {
            return null;
        }
        for (String line : output.split("\\R")) {
            Matcher m = FROM.matcher(line);
            if (m.find()) {
                String address = m.group(2) != null ? m.group(2) : m.group(1);
                if (address.endsWith(":")) {
                    address = address.substring(0, address.length() - 1);
                }
                // Only a bare ":" shrinks to empty, and that returns null rather than an empty
                // address.
                return address.isEmpty() ? null : address;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        if (head == null) {
            // Parser mode prints the address, or "null" when none was found.
            return String.valueOf(value);
        }
        StringBuilder sb = new StringBuilder(name).append('{');
        String sep = "";
        // Skips the head itself and follows d until it is no longer an l_2. A head whose d leads
        // to links holding "a" then "b" prints "Name{a, b}", and an empty chain prints "Name{}".
        for (Object link = head.d; link instanceof l_2; link = ((l_2) link).d) {
            sb.append(sep).append(((l_2) link).c);
            sep = ", ";
        }
        return sb.append('}').toString();
    }
}
