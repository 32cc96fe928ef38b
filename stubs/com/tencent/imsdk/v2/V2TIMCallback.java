/* Stand-in for Tencent IM's V2TIMCallback: not the SDK, a plain stand-in written for this project, called members only. */
package com.tencent.imsdk.v2;

/** Outcome of an IM call. */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
