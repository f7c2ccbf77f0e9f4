/*
 * Describes one ping probe for CommandRunner: a host and a count, both mutable after construction.
 */
package app.ping;

/**
 * One ping probe: the host to probe and, in {@code count}, the TTL to send it with
 * (0 means no TTL is set: a plain timing probe).
 */
public final class PingCommand {
    public String host;
    public int count;

    public PingCommand(String host) {
        this.host = host;
    }
}
