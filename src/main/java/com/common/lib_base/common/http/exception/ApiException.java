/*
 * A BaseException built from a result code and display message.
 */
package com.common.lib_base.common.http.exception;

public class ApiException extends BaseException {

    public ApiException(String code, String dispalyMessage) {
        super(code, dispalyMessage);
    }

}
