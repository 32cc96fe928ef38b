/*
 * Maps an error code string to a localized message from the app's string resources. Codes fall
 * into two groups: the hex-style codes and HTTP statuses that RxErrorHandler assigns, and numeric
 * server codes. Any other value gets the unknown-error string.
 */
package com.common.lib_base.common.http.exception;

import android.content.Context;

import com.common.lib_base.R;

public class ErrorMessageFactory {

    public static String create(Context context, String code) {
        String errorMsg;
        // Switching on a null String throws NullPointerException, so the code must not be null.
        switch (code) {
            case "0x2":
                errorMsg = context.getResources().getString(R.string.error_http);
                break;
            case "404":
                errorMsg = context.getResources().getString(R.string.error_http_404);
                break;
            case "500":
                errorMsg = context.getResources().getString(R.string.error_http_500);
                break;
            case "400":
                errorMsg = context.getResources().getString(R.string.error_http_400);
                break;
            case "0x3":
                errorMsg = context.getResources().getString(R.string.error_json);
                break;
            case "0x7":
                errorMsg = context.getResources().getString(R.string.error_socket_timeout);
                break;
            case "0x8":
                errorMsg = context.getResources().getString(R.string.error_socket_unreachable);
                break;

            // Server-side codes; matching is by exact string, so "10003" and "100003" are separate
            // cases.
            case "10000":
                errorMsg = context.getResources().getString(R.string.error_system);
                break;
            case "10003":
                errorMsg = context.getResources().getString(R.string.error_account_freeze);
                break;
            case "100003":
                errorMsg = context.getResources().getString(R.string.error_token);
                break;
            case "10002":
            errorMsg= context.getResources().getString(R.string.error_api_no_perission);
                break;
            // Catches every unlisted code, such as the "0x4" RxErrorHandler assigns to
            // unrecognized throwables.
            default:
                errorMsg = context.getResources().getString(R.string.error_unkown);
                break;
        }
        return errorMsg;
    }

}
