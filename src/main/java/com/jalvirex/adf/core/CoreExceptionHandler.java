/*
 * Implements the uncaught-exception callback with an empty body.
 */
package com.jalvirex.adf.core;

public class CoreExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
    }

}
