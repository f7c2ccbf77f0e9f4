// Stand-in for a library limited task queue (outside code, no registry serves it).
package app.queue;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final WorkerQueue workerQueue;

    public TaskQueue(WorkerQueue workerQueue) {
        this.workerQueue = workerQueue;
    }

    /** The next queued task, or null when the queue is empty. */
    public Runnable nextTask() {
        synchronized (tasks) {
            return tasks.poll();
        }
    }

    /** Where a worker hands itself back to run later. */
    public static final class WorkerQueue {
        public final Executor executor;

        public WorkerQueue(Executor executor) {
            this.executor = executor;
        }

        public void schedule(TaskQueue queue, Runnable worker) {
            executor.execute(worker);
        }
    }
}
