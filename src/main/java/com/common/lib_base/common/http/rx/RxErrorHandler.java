/*
 * Turns any Throwable from a request into a BaseException carrying a code and a user-facing
 * message, and can show that message as a long toast. An ApiException keeps its own message; every
 * other case gets a code by exception type and a message from ErrorMessageFactory.
 */
package com.common.lib_base.common.http.rx;

import android.content.Context;

import com.common.lib_base.common.http.exception.ApiException;
import com.common.lib_base.common.http.exception.BaseException;
import com.common.lib_base.common.http.exception.ErrorMessageFactory;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class RxErrorHandler {
    private Context mContext;

    public String mTag = getClass().getSimpleName() + "--";

    public RxErrorHandler(Context context) {
        this.mContext = context;
    }

    public BaseException handleError(Throwable e) {
        BaseException baseException = new BaseException();
        LogUtils.e(mTag + "BaseException-->Code:" + baseException.getCode());
        LogUtils.e(mTag + "BaseException-->Message:" + baseException.getMessage());
        LogUtils.e(mTag + "BaseException-->DispalyMessage:" + baseException.getDispalyMessage());

        if (e instanceof ApiException) {
            LogUtils.e(mTag + "ApiException");
            // API failures are reported under the JSON error code "0x3" and the server's own code
            // is only logged; returning early skips the factory lookup, so the server's message is
            // kept.
            baseException.setCode("0x3");
            baseException.setDispalyMessage(((ApiException) e).getDispalyMessage());
            LogUtils.e(mTag + "ApiException--getCode:" + ((ApiException) e).getCode());
            LogUtils.e(mTag + "ApiException--getMessage:" + ((ApiException) e).getDispalyMessage());
            return baseException;
        } else if (e instanceof JsonParseException) {
            LogUtils.e(mTag + "JsonParseException");
            baseException.setCode("0x3");
        } else if (e instanceof SocketException) {
            LogUtils.e(mTag + "SocketException");
            baseException.setCode("0x8");
        } else if (e instanceof SocketTimeoutException) {
            LogUtils.e(mTag + "SocketTimeoutException");
            baseException.setCode("0x7");
        } else if (e instanceof HttpException) {
            LogUtils.e(mTag + "HttpException");
            // The HTTP status becomes the code as a string: 404 gives "404" and its message, while
            // a status with no case, such as 403, gets the unknown-error message.
            baseException.setCode(((HttpException) e).code() + "");
        } else {
            LogUtils.e(mTag + "UNKNOWN_ERROR");
            baseException.setCode("0x4");
        }

        LogUtils.e(mTag + "exception.getCode():" + baseException.getCode());
        baseException.setDispalyMessage(ErrorMessageFactory.create(mContext, baseException.getCode()));
        return baseException;
    }

    public void showErrorMessage(BaseException exception) {
        ToastUtils.showLongToast(mContext, exception.getDispalyMessage());
    }
}
