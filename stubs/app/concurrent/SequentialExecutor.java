// Stand-in for a library sequential executor's state (outside code, no registry serves it).
package app.concurrent;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class SequentialExecutor {
    public static final Logger g = Logger.getLogger(SequentialExecutor.class.getName());

    /** Queued tasks; also the lock for d and e. */
    public final ArrayDeque<Runnable> c = new ArrayDeque<>();
    /** State: 1 idle, 2 queuing, 3 queued, 4 running. */
    public int d = 1;
    /** Counts the times a worker claimed the queue. */
    public long e;
}
