/*
 * Receives the result of an HttpRequest as an Object array whose layout the request decides.
 */
package com.jalvirex.adf.invocation.http;

/**
 * The answer of an HttpRequest: handler on status 200, exception with the status otherwise.
 */
public interface ResponseCallBack {

    public void handler(Object[] result);

    public void exception(int code, Object[] result);
}
