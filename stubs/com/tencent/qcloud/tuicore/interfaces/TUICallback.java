/* Stand-in for TUICore's TUICallback: not the SDK, a plain stand-in written for this project, called members only. */
package com.tencent.qcloud.tuicore.interfaces;

/** Outcome of a TUI call. */
public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
