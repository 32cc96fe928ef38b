/*
 * Checked exception carrying a string error code and a display message; the two-argument
 * constructor also hands that message to Exception, while the no-argument one leaves both fields
 * null until set.
 */
package com.common.lib_base.common.http.exception;

/**
 * 带错误码和展示信息的异常
 */
public class BaseException extends Exception {

    private String code;
    private String dispalyMessage;

    public BaseException() {
    }

    public BaseException(String code, String dispalyMessage) {
        super(dispalyMessage);
        this.code = code;
        this.dispalyMessage = dispalyMessage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * ProgressSubscriber shows this text to the user on error.
     */
    public String getDispalyMessage() {
        return dispalyMessage;
    }

    public void setDispalyMessage(String dispalyMessage) {
        this.dispalyMessage = dispalyMessage;
    }
}
