/* Stand-in for Tencent IM's V2TIMManager: not the SDK, a plain stand-in written for this project, called members only. */
package com.tencent.imsdk.v2;

/**
 * Entry point of the IM stand-in. No server is involved: setting the own profile keeps a copy
 * (readable with {@link #getSelfInfo()}) and answers success at once.
 */
public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private V2TIMUserFullInfo selfInfo;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the nickname and avatar that are set (null fields leave the kept ones) and answers success. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (info == null) {
            if (callback != null) {
                callback.onError(-1, "info is null");
            }
            return;
        }
        synchronized (this) {
            V2TIMUserFullInfo kept = new V2TIMUserFullInfo();
            kept.setNickname(info.getNickName() != null || selfInfo == null ? info.getNickName() : selfInfo.getNickName());
            kept.setFaceUrl(info.getFaceUrl() != null || selfInfo == null ? info.getFaceUrl() : selfInfo.getFaceUrl());
            selfInfo = kept;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Stand-in only: the profile kept by {@link #setSelfInfo}, or null when none was set. */
    public synchronized V2TIMUserFullInfo getSelfInfo() {
        return selfInfo;
    }
}
