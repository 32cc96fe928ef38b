/*
 * Holds a team's avatar URL, name, phone and email as strings set through setters.
 */
package com.beldeno.gys.bean.teaminfo.intro;

public class TeamIntrolHeaderBean {
    // 头像
    // 团队名称
    // 手机号
    // 邮箱

    public String getAvatarUrl() {
        // Each getter maps a null field to "", so callers can bind or compare the value without a
        // null check; setting null and reading it back gives "".
        if (avatarUrl == null) {
            return "";
        }
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        if (phone == null) {
            return "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTeamName() {
        if (teamName == null) {
            return "";
        }
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getEmail() {
        if (email == null) {
            return "";
        }
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * These fields start null until set; only the getters' fallback hides that.
     */
    String avatarUrl;
    String teamName;
    String email;
    String phone;
}
