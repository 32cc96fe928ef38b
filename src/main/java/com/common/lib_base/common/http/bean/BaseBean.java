/*
 * One API response envelope with a generic result payload, filled through its setters;
 * RxHttpResponseCompat reads isSuccess, getResult, getCode and getMessage from it.
 */
package com.common.lib_base.common.http.bean;

/**
 * 接口返回的统一结构：code / message / success / result
 */
public class BaseBean<T> extends BaseEntity {

    /**
     * Numeric here; it is turned into a String when a failure is wrapped in an exception.
     */
    private int code;
    private String message;
    private boolean success;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
