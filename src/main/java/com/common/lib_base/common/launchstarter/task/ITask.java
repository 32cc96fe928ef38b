/*
 * Contract for a startup task: its body, thread or executor, priority, task classes it depends on,
 * waiting, and completion callback.
 */
package com.common.lib_base.common.launchstarter.task;

import java.util.List;
import java.util.concurrent.Executor;

public interface ITask {

    void setTaskCallBack(TaskCallBack taskCallBack);

    boolean needCall();

    void run();

    boolean runOnMainThread();

    boolean needWait();

    List<Class<? extends Task>> dependsOn();

    Runnable getTailRunnable();

    Executor runOn();

    int priority();

    boolean onlyInMainProcess();
}
