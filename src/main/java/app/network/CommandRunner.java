/*
 * Runs the system ping once for each PingCommand and returns its combined output for parsers such
 * as PingResult. A null result means ping never ran or overran its deadline; any run that
 * finished, answered or not, yields text. readAll is shared with HttpClient.
 */
package app.network;

import app.ping.PingCommand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the machine's {@code ping} for one probe and returns what it printed.
 */
public final class CommandRunner {
    /** Seconds ping waits for an answer. */
    public static final int WAIT_SECONDS = 2;

    private CommandRunner() {
    }

    /**
     * Runs {@code ping -c 1 -W 2 [-t ttl] host}; returns its output (stdout and stderr), or null
     * when ping could not run or did not finish in time. A probe without answer still returns
     * the output (ping's exit code is not an error here: a TTL-exceeded hop exits with 1).
     */
    public static String execute(PingCommand command) {
        if (command == null || command.host == null || command.host.isEmpty()) {
            return null;
        }
        List<String> args = new ArrayList<>();
        args.add("ping");
        args.add("-c");
        args.add("1");
        args.add("-W");
        args.add(String.valueOf(WAIT_SECONDS));
        // With host "example.com" and count 5 the command is ping -c 1 -W 2 -t 5 example.com. A
        // count of 0 or less leaves out -t.
        if (command.count > 0) {
            args.add("-t");
            args.add(String.valueOf(command.count));
        }
        args.add(command.host);
        Process process = null;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true).start();
            // Closing stdin at once gives ping an immediate end of input.
            process.getOutputStream().close();
            // One probe prints a few lines, well within the pipe's buffer, so ping can finish
            // before its output is read.
            if (!process.waitFor(WAIT_SECONDS + 3, TimeUnit.SECONDS)) {
                return null;
            }
            return readAll(process.getInputStream());
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see the interruption.
            Thread.currentThread().interrupt();
            return null;
        } finally {
            if (process != null && process.isAlive()) {
                // Runs on timeout and on errors alike, killing a ping that is still running.
                process.destroyForcibly();
            }
        }
    }

    /**
     * Reads the stream to its end without closing it, then decodes all the bytes at once as UTF-8.
     * This way a character split across two 4096-byte reads still comes out whole.
     */
    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
