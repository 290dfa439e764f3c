package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

/**
 * Collects Runnable/Executor pairs until drainQueue is called, then runs them in the order they were added.
 * <p>Runnables added after drainQueue are executed right away with their Executor.
 * <p>If a task fails to be submitted to its Executor, the failure is logged and the next task is run.
 */

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class SequentialExecutor {
    private static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    private static void executeSafely(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }

    /**
     * Set by drainQueue; never goes from true back to false.
     */
    @GuardedBy("this")
    private boolean running;

    /**
     * Most recently added pending task; each node links to the one added before it.
     */
    @GuardedBy("this")
    @CheckForNull
    private TaskNode tail;

    public void enqueue(Runnable runnable, Executor executor) {
        Checks.checkNotNull(runnable, "Runnable was null.");
        Checks.checkNotNull(executor, "Executor was null.");
        synchronized (this) {
            if (!running) {
                tail = new TaskNode(runnable, executor,
                        tail);
                return;
            }
        }
        executeSafely(runnable, executor);
    }


    public void drainQueue() {
        TaskNode head;
        synchronized (this) {
            if (running) {
                return;
            }

            running = true;

            head = tail;

            tail = null;
        }


        // Reverse the list so tasks run in insertion order
        TaskNode prev = null;
        while (head != null) {
            TaskNode next = head.next;
            head.next = prev;

            prev = head;
            head = next;
        }

        while (prev != null) {

            executeSafely(prev.task, prev.executor);
            prev = prev.next;
        }
    }

    /**
     * Node in a linked list of pending Runnable/Executor pairs.
     */
    public static final class TaskNode {
        public final Runnable task;

        public final Executor executor;

        @CheckForNull
        public TaskNode next;


        public TaskNode(Runnable runnable, Executor executor, @CheckForNull TaskNode next) {
            this.task = runnable;
            this.executor = executor;
            this.next = next;
        }
    }
}
