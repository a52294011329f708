/*
 * Stand-in for Tencent Mars xlog (com.tencent.mars.xlog; not served here, and native): the static
 * log front. Every call goes to android.util.Log (unless the Xlog console was switched off) and,
 * once Xlog.appenderOpen has been called, is also appended to the log file.
 */
package com.tencent.mars.xlog;

public class Log {
    private static volatile LogImp logImp;

    public interface LogImp {
        void log(int level, String tag, String message);

        void appenderFlush(boolean isSync);
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void d(String tag, String msg) {
        write(android.util.Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(android.util.Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(android.util.Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(android.util.Log.ERROR, tag, msg);
    }

    public static void f(String tag, String msg) {
        write(android.util.Log.ASSERT, tag, msg);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        String message = format == null ? "" : format;
        if (format != null && obj != null && obj.length > 0 && !(obj.length == 1 && obj[0] == null)) {
            message = String.format(format, obj);
        }
        write(android.util.Log.ERROR, tag, message + "  " + android.util.Log.getStackTraceString(tr));
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    private static void write(int level, String tag, String msg) {
        String message = msg == null ? "" : msg;
        LogImp imp = logImp;
        if (imp != null) {
            imp.log(level, tag, message);
        } else {
            android.util.Log.println(level, tag, message);
        }
    }
}
