/*
 * Base for startup tasks, giving ITask defaults: run off the main thread on ThreadPoolManager's IO
 * pool at background thread priority, with no dependencies, no tail runnable, no waiting, and only
 * in the main process. A callback is needed only once one has been set.
 */
package com.common.lib_base.common.launchstarter.task;

import android.content.Context;
import android.os.Process;

import com.common.lib_base.CommonApplication;
import com.common.lib_base.common.async.ThreadPoolManager;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * 启动任务的默认实现：在后台线程执行，无依赖，不需要等待
 */
public abstract class Task implements ITask {

    /**
     * Read from CommonApplication when the task is constructed, so it is null if a task is created
     * before Application.onCreate.
     */
    protected Context mContext = CommonApplication.getContext();
    private TaskCallBack mTaskCallBack;

    @Override
    public void setTaskCallBack(TaskCallBack taskCallBack) {
        mTaskCallBack = taskCallBack;
    }

    @Override
    public boolean needCall() {
        // True only after setTaskCallBack has received a non-null callback.
        return mTaskCallBack != null;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        // null rather than an empty list stands for no dependencies.
        return null;
    }

    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    @Override
    public Executor runOn() {
        // Each call returns a new wrapper; every command goes to the shared IO pool.
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                ThreadPoolManager.getInstance().executeIOTask(command);
            }
        };
    }

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }
}
