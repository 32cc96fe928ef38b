/*
 * Runs background work on two thread pools held by one shared instance: a fixed-size pool for
 * CPU-bound tasks and a growable pool for IO tasks. Both pools build threads with one factory that
 * drops each thread to background priority, and shutdownExecutor stops both for every caller of
 * the instance.
 */
package com.common.lib_base.common.async;

import android.os.Process;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Clamps IO core threads to the range 2 to 4; for example 8 CPUs give max(2, min(7, 4)) = 4,
     * and 2 CPUs give max(2, 1) = 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    /**
     * The IO pool starts threads beyond its core count only once its 64-slot queue is full; 8 CPUs
     * allow up to 17 threads.
     */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final int KEEP_ALIVE_TIME = 30;

    private static final int QUEUE_CAPACITY = 64;

    private ThreadPoolExecutor cpuExecutor;

    private ThreadPoolExecutor iOExecutor;

    private static final ThreadFactory mThreadFactory = new ThreadFactory() {
        // Shared by both pools, so thread names are numbered in one sequence across them.
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(final Runnable r) {
            // The priority has to be set from inside the pool thread itself
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    r.run();
                }
            }, "ThreadPoolManager #" + mCount.getAndIncrement());
            return thread;
        }
    };

    /**
     * Must stay below mThreadFactory and the size fields: static fields initialize in order, so an
     * earlier instance would build its pools with a null factory.
     */
    private static ThreadPoolManager mInstance = new ThreadPoolManager();

    public ThreadPoolManager() {
        // Core equals maximum, so this pool never grows past CPU_COUNT threads; once 64 tasks
        // wait, the default policy rejects further execute calls with RejectedExecutionException.
        cpuExecutor = new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(QUEUE_CAPACITY),
                mThreadFactory);
        iOExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(QUEUE_CAPACITY),
                mThreadFactory);
    }

    public static ThreadPoolManager getInstance() {
        return mInstance;
    }

    public void executeIOTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        iOExecutor.execute(runnable);
    }

    public void removeIOTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        iOExecutor.remove(runnable);
    }

    public void executeCpuTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        cpuExecutor.execute(runnable);
    }

    public void removeCpuTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        cpuExecutor.remove(runnable);
    }

    public void shutdownExecutor() {
        if (cpuExecutor != null) {
            cpuExecutor.shutdown();
        }
        if (iOExecutor != null) {
            iOExecutor.shutdown();
        }
    }


}
