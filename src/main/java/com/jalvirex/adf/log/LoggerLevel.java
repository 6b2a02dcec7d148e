/*
 * Declared from most to least verbose, followed by OFF.
 */
package com.jalvirex.adf.log;

/**
 * Log levels named by the logger LOG_LEVEL setting; OFF writes nothing.
 */
public enum LoggerLevel {
    DEBUG, INFO, WARN, ERROR, OFF
}
