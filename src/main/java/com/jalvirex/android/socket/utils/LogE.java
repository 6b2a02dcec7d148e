/*
 * Logs an error tagged with a caller's file name, prefixed by a chain of method names from the
 * current stack. Frames from index 5 are joined innermost first, for example a<<<b<<<c, up to
 * index 7 unless isPrintAll.
 */
package com.jalvirex.android.socket.utils;

import android.util.Log;

public class LogE {
	private static String fileName;
    private static String lineNumber;
	public static void logE(String msg, boolean isPrintAll) {
		StackTraceElement[] stes = Thread.currentThread().getStackTrace();
        int i = 5;
        StringBuilder sd = new StringBuilder();
        int size = isPrintAll == true ? stes.length : Math.min(8, stes.length);
        for (; i < size; i++) {
            StackTraceElement ste = stes[i];
            if (ste == null)
                break;

            sd.append(ste.getMethodName());
            sd.append("<<<");
            // Frame 6 gives the tag and line; with fewer frames the static fields keep the last
            // call's values, or null.
            if (i == 6) {
                fileName = ste.getFileName();
                lineNumber = ste.getLineNumber() + "";
            }
        }
        // Removes the trailing "<<<" separator when at least one frame was appended.
        if (sd.length() > 0)
            sd.delete(sd.length()-3, sd.length());
        Log.e(fileName, "[" + sd.toString() + "]/" + lineNumber + "/" + msg);

	}

}
