/*
 * A Task whose runOnMainThread returns true, placing it on the main thread.
 */
package com.common.lib_base.common.launchstarter.task;

public abstract class MainTask extends Task {
    @Override
    public boolean runOnMainThread() {
        return true;
    }

}
