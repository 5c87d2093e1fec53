/*
 * Keeps one process-wide pair of executors. Network tasks go to a cached pool and run at the same
 * time. Storage tasks go to a single thread and run one after another in the order they were
 * submitted. Both submit methods wrap the task so it runs at the requested priority, and the
 * pooled thread gets its old priority back afterwards.
 */
package com.pelvivel.basemodule.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/****
 * @description: 后台线程池: 网络任务并发执行, 数据库(本地存储)任务按提交顺序逐个执行
 * **/
public class ThreadTask {
    private static ThreadTask instance;

    /**
     * A cached pool reuses idle threads and creates new ones as needed, so a slow request does not
     * hold back later ones.
     */
    private final ExecutorService mNetExecutor = Executors.newCachedThreadPool();//网络线程池
    private final ExecutorService mDBExecutor = Executors.newSingleThreadExecutor();//数据库单线程, 保证读写顺序

    private ThreadTask() {
    }

    public static ThreadTask getInstance() {
        // The unlocked check skips the lock once the instance exists. syncInit checks again under
        // the class lock, so two first callers still construct only one instance.
        if (instance == null)
            syncInit();
        return instance;
    }

    private static synchronized void syncInit() {
        if (instance == null) {
            instance = new ThreadTask();
        }
    }

    /****
     * 执行网络任务, priority为线程优先级(Thread.MIN_PRIORITY~Thread.MAX_PRIORITY)
     * **/
    public void executorNetThread(Runnable runnable, int priority) {
        mNetExecutor.execute(withPriority(runnable, priority));
    }

    /****
     * 执行数据库任务, 按提交顺序执行
     * **/
    public void executorDBThread(Runnable runnable, int priority) {
        mDBExecutor.execute(withPriority(runnable, priority));
    }

    private Runnable withPriority(final Runnable runnable, final int priority) {
        return new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                int old = thread.getPriority();
                // Out-of-range priorities are clamped, since setPriority throws
                // IllegalArgumentException for them; for example 15 runs at MAX_PRIORITY (10) and
                // 0 at MIN_PRIORITY (1).
                thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
                try {
                    runnable.run();
                } finally {
                    thread.setPriority(old);//线程复用, 恢复原优先级
                }
            }
        };
    }
}
