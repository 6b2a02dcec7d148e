/*
 * Static logger shared by every instance. The output type and level are read from the "logger"
 * ConfigStore store when the class loads, and the static setters can replace them later. info
 * checks the output type and then writes "className@message" to logcat, to a file, or to both. The
 * level does not filter messages; it only picks which logcat method is used. File output needs
 * initOutputFile to have been called first.
 */
package com.jalvirex.android.app_engine.impl;

import android.util.Log;

import com.jalvirex.adf.log.LoggerLevel;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.app_engine.interfaces.ILogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 实现Logger接口
 */
public class LoggerImpl implements ILogger {
    /** * TAG */
    public static final String        TAG                 = "JALVIREX.LOGGER";

    /** * 日志输出全部方式 */
    public static final String        LOG_ALL             = "LOG.ALL";

    /** * 日志输出到控制台 */
    public static final String        LOG_CONSOLE         = "LOG.CONSOLE";

    /** * 日志输出到文件 */
    public static final String        LOG_FILE            = "LOG.FILE";

    /** * 关闭日志输出 */
    public static final String        LOG_CLOSE           = "LOG.CLOSE";

    private static final HashMap<String, Integer> levelMsp            = new HashMap<String, Integer>();

    /**
     * Compared case-insensitively against the LOG_ constants; a value that matches none of them
     * produces no output at all.
     */
    private static String             sOutputType         = "";

    /**
     * Picks the logcat priority for every message; it is set from config at class load and by
     * setLogLevel.
     */
    private static LoggerLevel        sLogLevel           = LoggerLevel.DEBUG;

    /**
     * Target file for file output. It is null until initOutputFile is called, and while it is null
     * each file write logs an error instead.
     */
    private static File               sLogFile            = null;

    static {
        // Runs once when the class loads. LOG_LEVEL, upper-cased, must equal a LoggerLevel
        // constant name, because Enum.valueOf throws otherwise and the class then fails to
        // initialize.
        sOutputType = ConfigStore.getConfigValue("logger", "LOG_OUTPUT");
        sLogLevel = LoggerLevel.valueOf((ConfigStore.getConfigValue("logger", "LOG_LEVEL").toUpperCase()));
    }


    public void info(String message) {
        info(null, message, null);
    }

    public void info(Class clz, String message) {
        info(clz, message, null);
    }

    /**
     * A null class gives an empty name, so the line starts with "@". LOG.ALL runs both outputs,
     * and throwable may be null.
     */
    public void info(Class clz, String message, Throwable throwable) {
        // 日志输出方式：close不输出
        if (isClose()) {
            return;
        }

        String clzName = "";
        if (clz == null) {
            clzName = "";
        } else {
            clzName = clz.getName();
        }

        // Console输出
        if (isControl() || isAll()) {
            writerConsole(clzName + "@" + message, throwable);
        }

        // File输出
        if (isFile() || isAll()) {
            // sLogFile is static, so a single initOutputFile call applies to all instances.
            if (sLogFile == null) {
                Log.e(TAG, "日志写出到文件,需要文件流,但是[File]还未指定.");
            } else {
                writerLog(clzName + "@" + message, throwable);
            }
        }
    }

    /** * 初始化日志写出文件流 *  * @param file 文件 */
    public static void initOutputFile(File file) {
        sLogFile = file;
    }

    public static void setLogLevel(LoggerLevel logger) {
        sLogLevel = logger;
    }

    public static void setOutputType(String outputType) {
        sOutputType = outputType;
    }

    private static boolean isAll() {
        return sOutputType.equalsIgnoreCase(LOG_ALL);
    }

    private static boolean isControl() {
        return sOutputType.equalsIgnoreCase(LOG_CONSOLE);
    }

    private static boolean isFile() {
        return sOutputType.equalsIgnoreCase(LOG_FILE);
    }

    private static boolean isClose() {
        return sOutputType.equalsIgnoreCase(LOG_CLOSE);
    }

    private static void writerConsole(String message, Throwable throwable) {
        // For example, with the level set to WARN every info call is written through Log.w.
        switch (sLogLevel) {
            case DEBUG:
                Log.d(TAG, message, throwable);
                break;
            case INFO:
                Log.i(TAG, message, throwable);
                break;
            case WARN:
                Log.w(TAG, message, throwable);
                break;
            case ERROR:
                Log.e(TAG, message, throwable);
                break;
        }
    }

    private static void writerLog(String message, Throwable throwable) {
        StringBuilder writerMsg = new StringBuilder(512);
        // Log.getStackTraceString returns an empty string for a null throwable, so a line without
        // an exception is just the bracketed timestamp and the message, ending in CRLF and written
        // as UTF-8.
        writerMsg.append("[").append(parseDateTimeToString(new Date(), true)).append("] ").append(message).append(Log.getStackTraceString(throwable)).append("\r\n");

        FileOutputStream fos = null;

        // The file is opened and closed for each message; failures go to logcat and the message is
        // dropped.
        try {
            // Opened in append mode, so each write adds to the end of the file and earlier entries
            // are kept.
            fos = new FileOutputStream(sLogFile, true);

            // 执行写文件
            fos.write(writerMsg.toString().getBytes("UTF-8"));
            fos.flush();
        } catch (FileNotFoundException ex) {
            Log.e(TAG, "FileNotFoundException", ex);
        } catch (IOException ex) {
            Log.e(TAG, "IOException", ex);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * containerTime true adds the HH:mm:ss time. A new SimpleDateFormat is built on each call,
     * using the default locale and time zone.
     */
    private static String parseDateTimeToString(Date date, boolean containerTime) {
        String pattern = "";
        if (containerTime) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            pattern = "yyyy-MM-dd";
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
