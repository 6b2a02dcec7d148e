/*
 * Builds a new DefaultHttpClient on every call, with fixed timeouts and an optional charset.
 * Nothing is pooled or shared between calls, so each caller owns and releases its client.
 */
package com.jalvirex.adf.invocation.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Makes the HTTP clients that HttpRequest uses.
 */
public class HttpFactory {

    /** Connection and read timeouts, in milliseconds. */
    private static final int CONNECT_TIMEOUT = 10000;
    /**
     * A read that waits 60000 ms without receiving data fails. The connection attempt gets 10000
     * ms.
     */
    private static final int SO_TIMEOUT = 60000;

    private HttpFactory() {
    }

    /**
     * A new client whose content charset is the given one, or the library default when it is empty.
     */
    public static HttpClient getHttpClient(String charset) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpParams params = client.getParams();
        // The timeouts are set on the client's own params, so they apply to every request sent
        // through this client.
        HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, SO_TIMEOUT);
        // Both null and "" leave the content charset at the library default.
        if (charset != null && charset.length() > 0) {
            params.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, charset);
        }
        return client;
    }
}
