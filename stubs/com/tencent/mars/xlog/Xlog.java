/*
 * Stand-in for Tencent Mars xlog (com.tencent.mars.xlog; not served here, and native): the log
 * implementation behind Log. It prints to android.util.Log while the console is open and, after
 * appenderOpen, appends plain text lines to <logDir>/<namePrefix>_<yyyyMMdd>.xlog (buffered in the
 * asynchronous mode until a flush).
 */
package com.tencent.mars.xlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_ALL = 0;
    public static final int AppednerModeAsync = 0;
    private static final int APPENDER_MODE_SYNC = 1;

    private static final Object LOCK = new Object();
    private static volatile boolean consoleLogOpen = true;
    private static int minLevel = LEVEL_ALL;
    private static int appenderMode = AppednerModeAsync;
    private static File logDir;
    private static String namePrefix;
    private static File currentFile;
    private static Writer writer;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey) {
        synchronized (LOCK) {
            closeWriter();
            minLevel = level;
            appenderMode = mode;
            Xlog.logDir = new File(logDir);
            Xlog.namePrefix = namePrefix;
            Xlog.logDir.mkdirs();
        }
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    @Override
    public void log(int level, String tag, String message) {
        if (consoleLogOpen) {
            android.util.Log.println(level, tag, message);
        }
        synchronized (LOCK) {
            // android.util.Log levels run VERBOSE=2 .. ASSERT=7; xlog's run ALL/VERBOSE=0 upwards.
            if (logDir == null || level - android.util.Log.VERBOSE < minLevel) {
                return;
            }
            Date now = new Date();
            try {
                Writer out = writerFor(now);
                out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " "
                        + levelName(level) + "/" + tag + ": " + message + "\n");
                if (appenderMode == APPENDER_MODE_SYNC) {
                    out.flush();
                }
            } catch (IOException e) {
                android.util.Log.e("Xlog", "cannot write the log file", e);
            }
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (LOCK) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    android.util.Log.e("Xlog", "cannot flush the log file", e);
                }
            }
        }
    }

    private static Writer writerFor(Date now) throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        File file = new File(logDir, namePrefix + "_" + day + ".xlog");
        if (writer == null || !file.equals(currentFile)) {
            closeWriter();
            currentFile = file;
            writer = new BufferedWriter(new FileWriter(file, true));
        }
        return writer;
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // the file is reopened on the next line
            }
            writer = null;
            currentFile = null;
        }
    }

    private static String levelName(int level) {
        switch (level) {
            case android.util.Log.DEBUG:
                return "D";
            case android.util.Log.INFO:
                return "I";
            case android.util.Log.WARN:
                return "W";
            case android.util.Log.ERROR:
                return "E";
            case android.util.Log.ASSERT:
                return "F";
            default:
                return "V";
        }
    }
}
