/* Stand-in for Tencent IM's V2TIMUserFullInfo: not the SDK, a plain stand-in written for this project, called members only. */
package com.tencent.imsdk.v2;

/** A user's profile: nickname and avatar address. */
public class V2TIMUserFullInfo {

    private String nickName;
    private String faceUrl;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
