/*
 * Checks the request hostname against the server certificate by delegating every call to the
 * platform's default HttpsURLConnection verifier, so a mismatch fails the handshake.
 */
package com.tormevex.lib_gys.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        //比较URL的host与证书域名，不同则返回false，让握手失败
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
