/*
 * Sends tagged messages to the Android log, to an appended text file, to both or to neither,
 * depending on a static output type. Output type and level are read from the logger section of
 * ConfigStore when the class loads and can be replaced through the setters; this static state is
 * shared by every caller. Each info overload ends in the three-argument info, which picks
 * writerConsole and/or writerLog.
 */
package com.jalvirex.adf.log;

import android.util.Log;

import com.jalvirex.adf.tools.ConfigStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 一个简单的日志记录类
 *
 */
public class Logger {

    public final static String TAG = "JALVIREX.LOGGER";
    private static final HashMap<String,Integer>  levelMsp = new HashMap<String,Integer>();


    /**
     * 日志输出到所有地方，包含控制台和日志文件
     */
    public static final String LOG_ALL = "LOG.ALL";

    /**
     * 日志信息只输出到控制台
     */
    public static final String LOG_CONSOLE = "LOG.CONSOLE";
    
    /**
     * 日志信息只输出到日志文件
     */
    public static final String LOG_FILE = "LOG.FILE";
    
    /**
     * 关闭日志
     */
    public static final String LOG_CLOSE = "LOG.CLOSE";

    /**
     * Compared case-insensitively with the LOG_ constants; a value matching none of them makes
     * info write nothing anywhere.
     */
    private static String sOutputType = "";

    /**
     * 初始化日志记录等级
     */
    private static LoggerLevel sLogLevel = LoggerLevel.DEBUG;

    /**
     * 日志文件
     */
    private static File sLogFile = null;

    static{
        //输出类别
        sOutputType = ConfigStore.getConfigValue("logger", "LOG_OUTPUT");
        //记录等级
        sLogLevel = LoggerLevel.valueOf(ConfigStore.getConfigValue("logger", "LOG_LEVEL").toUpperCase());
    }

    private Logger() {

    }

    /**
     * 设置日志文件(如果使用文件日志方式,需要本方法)
     *
     * @param logFile
     */
    public static void initOutputFile(File logFile) {
        // Kept as a File and opened anew on each write, so it can be set or changed at any time
        // before file logging.
        Logger.sLogFile = logFile;
    }


    /**
     * 设置日志级别
     *
     * @param logLevel 日志级别
     */
    public static void setLogLevel(LoggerLevel logLevel) {
        // The level does not filter messages; it only selects the Android log priority that every
        // console message is sent at.
        Logger.sLogLevel = logLevel;
    }

    /**
     * 设置日志输出类别
     */
    public static void setOutputType(String outputType) {
        Logger.sOutputType = outputType;
    }

    private static boolean isAll() {
        return (sOutputType.equalsIgnoreCase(LOG_ALL));
    }

    
    private static boolean isControl() {
        return (sOutputType.equalsIgnoreCase(LOG_CONSOLE));
    }

    private static boolean isFile() {
        return (sOutputType.equalsIgnoreCase(LOG_FILE));
    }

    private static boolean isClose(){
    	return sOutputType.equalsIgnoreCase(LOG_CLOSE);
    }
    
    /**
     * 写日志
     *
     * @param msg 日志信息
     */
    public static void info(String msg) {
        info(null,msg,null);
    }
    
    /**
     * 写日志
     *
     * @param clazz
     * @param msg
     */
    public static void info(Class clazz,String msg) {
        info(clazz,msg,null);
    }

    /**
     * 写日志
     *
     * @param clazz    日志来源类
     * @param msg      日志信息
     */
    public static void info(Class clazz , String msg, Throwable expt) {
    	if(!isClose()){//日志没被关闭
    		// A null class gives an empty prefix, so the line reads "@msg".
    		String className = clazz == null ? "" : clazz.getName();
    		// For LOG_ALL both branches run, so the same message goes to the console and the file.
    		if (isControl() || isAll()) {
        		writerConsole(className+"@"+msg,expt);
        	}
        	if (isFile() || isAll()) {
        		// File output writes through writerLog; a missing file is only reported.
        		if (sLogFile == null) {
        			Log.e(TAG, "日志写出到文件,需要文件流,但是[sLogFile]还未指定.");
        		} else {
        			writerLog(className+"@"+msg,expt);
        		}
        	}
    	}
    }
    

    private static void writerConsole(String msg,Throwable expt) {
        // With DEBUG, info(getClass(), "x") calls Log.d with "className@x"; a level outside these
        // four cases writes nothing to the console.
        switch (sLogLevel) {
            case DEBUG:
            	Log.d(TAG, msg,expt);
                break;
            case INFO:
            	Log.i(TAG, msg,expt);
                break;
            case WARN:
            	Log.w(TAG, msg,expt);
                break;
            case ERROR:
            	Log.e(TAG, msg,expt);
                break;
            default:
                break;
        }
    }
    
	private static void writerLog(String msg,Throwable expt) {
    	//写文件日志
    	StringBuilder message = new StringBuilder(512);
    	// Each entry has the form [timestamp] className@msg, followed directly by the stack trace
    	// when one is given, and ends with CRLF.
    	message.append("[");
    	message.append(parseDateTimeToString(new Date(), true));
    	message.append("] ");
    	message.append(msg);
    	if(expt != null){
    		message.append(Log.getStackTraceString(expt));
    	}
    	message.append("\r\n");
    	FileOutputStream fos = null;
        try {
            // Opened in append mode, so each call adds its entry to the end of the file and earlier
            // entries are kept.
            fos = new FileOutputStream(sLogFile, true);
            fos.write(message.toString().getBytes("UTF-8"));
            fos.flush();
        } catch (FileNotFoundException e){
            // Write failures go only to the Android log, so a logging call does not throw
            // IOException to its caller.
            Log.e(TAG, "FileNotFoundException",e);
        } catch (IOException e) {
            Log.e(TAG, "IOException",e);
        }finally{
        	try {
        		if(fos!=null){
        			fos.close();
        		}
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
    }
    
    /**
     * 将Date类型日期转换为yyyy-MM-dd HH:mm:ss字符串
     *
     * @param date
     * @param containerTime 返回结果是否包括时间
     * @return
     */
    private static String parseDateTimeToString(Date date, boolean containerTime) {
        // Builds a new SimpleDateFormat per call with the default locale and time zone; the false
        // branch drops the time part.
        String pattern = containerTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }
}
