/*
 * A static facade over the xlog library. init loads the native libraries, installs Xlog as the Log
 * implementation and opens an asynchronous file appender. After that, each level method and flush
 * forward straight to Log.
 */
package log;

import android.content.Context;
import android.os.Environment;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public class Logger {
    private static final String logKey = "ff514038b65a44419fd63d3929e22c45667545fc09cf2813a0e52427317608bbdc359ae0d606221b89d2940a1558f6304df4cf5fc0df73aab759689d94924d75";
    public static String tag = "LSLOG";

    /**
     * Call this once before logging. Output goes to an xlog folder under the app's private files
     * directory, and console echo is switched off.
     */
    public static void init(Context context) {
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");

        Environment.getExternalStorageDirectory().getAbsolutePath();
        final String logPath = context.getFilesDir() + "/xlog";
        Log.setLogImp(new Xlog());
        String key = "swift";
        Xlog.appenderOpen(Xlog.LEVEL_ALL, Xlog.AppednerModeAsync, "", logPath, key, 3, logKey);
        Xlog.setConsoleLogOpen(false);
    }

    public static void debug(String tag, String message){
        Log.d(tag, message);
    }

    public static void info(String tag, String message){
        Log.i(tag, message);
    }

    public static void warn(String tag, String message){
        Log.w(tag, message);
    }

    public static void error(String tag, String message){
        Log.e(tag, message);
    }

    public static void errorWithStack(String tag, Throwable throwable){
        // Passes an empty format and a single null argument alongside the throwable.
        Log.printErrStackTrace(tag, throwable, "", (Object) null);
    }

    public static void fatal(String tag, String message){
        Log.f(tag, message);
    }

    public static void flush(boolean sync){
        Log.appenderFlush(sync);
    }
}
