/*
 * Static logging helpers that send each message to Android logcat when DEBUG is on and, when PRINT
 * is on, append it to a text file. Each file write runs on a newly started thread. The i, d, v, w
 * and e overloads all follow this pattern; their Throwable arguments reach only logcat. test and
 * testAndLog write to a separate test file under the other SDK client's cache directory. The main
 * file sits under getLogPath() and is named after CalendarUtils.getCalendar(0). A new file name is
 * chosen when the day of year changes. Both flags and the root path are static state shared by
 * every caller.
 */
package com.yc.gloryfitpro.log;

import android.text.TextUtils;
import android.util.Log;

import com.yc.gloryfitpro.MyApplication;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UteLog {

    private static final String TAG = "LogUte";

    /**
     * DEBUG controls logcat output only; PRINT (below) controls the file writes. Both start as
     * true.
     */
    private static boolean DEBUG = true; // logcat
    private static boolean PRINT = true; // shareLog

    /**
     * Empty until setPrintEnable or getLogPath fills it in, falling back to DEFAULT_PATH when
     * nothing else is given.
     */
    private static String mRootPath = "";
    /**
     * Worked out when the class loads, so MyApplication's context must be ready before UteLog is
     * first used. A null cache directory yields a path that starts with "null".
     */
    public static final String DEFAULT_PATH = MyApplication.getContext().getExternalCacheDir() + "/logs/Once Fit/AllLogs";

    public static void setLogEnable(boolean enable) {
        DEBUG = enable;
    }

    public static boolean getLogEnable() {
        return DEBUG;
    }

    public static boolean getPrintEnable() {
        return PRINT;
    }

    /**
     * Passes the current root on. If it is still empty, setPrintEnable falls back to DEFAULT_PATH.
     */
    public static void setPrintEnable(boolean printEnable) {
        setPrintEnable(printEnable, mRootPath);
    }

    /**
     * Disabling only clears the flag and leaves the path untouched. Enabling with a null or empty
     * rootPath picks DEFAULT_PATH, then creates rootPath + "/LogOther".
     */
    public static void setPrintEnable(boolean printEnable, String rootPath) {
        PRINT = printEnable;
        if(printEnable){
            if (TextUtils.isEmpty(rootPath)) {
                mRootPath = DEFAULT_PATH;
            }else {
                mRootPath = rootPath;
            }

            File logFileDir = new File(getLogPath());
            if (!logFileDir.exists()) {
                logFileDir.mkdirs();
            }
        }
    }

    /**
     * Fills in the default root lazily, so callers get DEFAULT_PATH + "/LogOther" even if
     * setPrintEnable never ran.
     */
    public static String getLogPath() {
        if (TextUtils.isEmpty(mRootPath)) {
            mRootPath = DEFAULT_PATH;
        }
        return mRootPath + "/LogOther";
    }

    /**
     * Returns the root as it stands, which is "" if neither setPrintEnable nor getLogPath has run
     * yet.
     */
    public static String getShareLogPath() {
        return mRootPath;
    }

    public static void i(Object str) {
        if (DEBUG) {
            Log.i(TAG, str == null ? "null" : str.toString());
        }
        printText(TAG, str);
    }

    public static void i(String tag, Object str) {
        if (DEBUG) {
            Log.i(tag, str == null ? "null" : str.toString());
        }
        printText(tag, str);
    }

    /**
     * tr goes only to logcat; the file gets the message without the stack trace.
     */
    public static void i(String tag, Object str, Throwable tr) {
        if (DEBUG) {
            Log.i(tag, str == null ? "null" : str.toString(), tr);
        }
        printText(tag, str);
    }
    /**
     * Writes only to the test file, never to logcat, even when DEBUG is true, and only while PRINT
     * is on.
     */
    public static void test(String tag, Object str) {
        printText(tag, str,"");
    }

    public static void testAndLog(String tag, Object str) {
        if (DEBUG) {
            Log.i(tag, str == null ? "null" : str.toString());
        }
        printText(tag, str,"");
    }

    public static void d(Object str) {
        if (DEBUG) {
            Log.d(TAG, str == null ? "null" : str.toString());
        }
        printText(TAG, str);
    }

    public static void d(String tag, Object str) {
        if (DEBUG) {
            Log.d(tag, str == null ? "null" : str.toString());
        }
        printText(tag, str);
    }

    public static void v(Object str) {
        if (DEBUG) {
            Log.v(TAG, str == null ? "null" : str.toString());
        }
        printText(TAG, str);
    }

    public static void v(String tag, Object str) {
        if (DEBUG) {
            Log.v(tag, str == null ? "null" : str.toString());
        }
        printText(tag, str);
    }

    public static void w(Object str) {
        if (DEBUG) {
            Log.w(TAG, str == null ? "null" : str.toString());
        }
        printText(TAG, str);
    }

    public static void w(String tag, Object str) {
        if (DEBUG) {
            Log.w(tag, str == null ? "null" : str.toString());
        }
        printText(tag, str);
    }

    public static void w(String tag, Object str, Throwable tr) {
        if (DEBUG) {
            Log.w(tag, str == null ? "null" : str.toString(), tr);
        }
        printText(tag, str);
    }

    public static void e(Object str) {
        if (DEBUG) {
            Log.e(TAG, str == null ? "null" : str.toString());
        }
        printText(TAG, str);
    }

    public static void e(String tag, Object str) {
        if (DEBUG) {
            Log.e(tag, str == null ? "null" : str.toString());
        }
        printText(tag, str);
    }

    public static void e(String tag, Object str, Throwable tr) {
        if (DEBUG) {
            Log.e(tag, str == null ? "null" : str.toString(), tr);
        }
        printText(tag, str);
    }

    /**
     * Goes to logcat whatever DEBUG says; for example, str "init" logs "You should Call init
     * first!". The file gets only str.
     */
    public static void initializeLog(Object str) {
        Log.e(TAG, "You should Call " + (str == null ? "null" : str.toString()) + " first!");
        printText(TAG, str);
    }

    /**
     * Goes to logcat only, ignoring both DEBUG and PRINT.
     */
    public static void undoneLog(Object str) {
        Log.e(TAG, "该功能未完成：" + (str == null ? "null" : str.toString()));
    }

    /**
     * The current day's log file, chosen by printText.
     */
    private static String fileName;
    /**
     * Day of year at which fileName was last chosen; isNewDay compares the current day against it.
     */
    private static int lastDay;
    private static int curDay;

    /**
     * The method is synchronized so that fileName and lastDay are updated by one thread at a time.
     * The write itself runs on its own new thread, so two messages logged back to back may reach
     * the file in either order.
     */
    private static synchronized void printText(String tag, Object str) {
        if (PRINT) {
            if (TextUtils.isEmpty(fileName)) {
                // On the first call, the name comes from today's date and the day of year is
                // recorded.
                fileName = getLogPath() + "/" + CalendarUtils.getCalendar(0) + ".log";
                lastDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            } else {
                // For example, if lastDay is 45 and the current day of year is 46, a new file name
                // is built and lastDay becomes 46. This method does not create the directory; if
                // it is missing, writeText fails without a sign.
                if (isNewDay()) {
                    fileName = getLogPath() + "/" + CalendarUtils.getCalendar(0) + ".log";
                }
            }
            String msg = tag + ": " + (str == null ? "null" : str.toString());
            if (TextUtils.isEmpty(fileName)) {
                return;
            }
            printTextThread(fileName, msg);
        }
    }
    private static String fileNameTest ;

    /**
     * The test file name is fixed on first use and, unlike in printText, never changes with the
     * day. This method is not synchronized.
     */
    private static void printText(String tag, Object str,String rk) {
        if (PRINT) {
            if (TextUtils.isEmpty(fileNameTest)) {
                // Uses the SDK client's context rather than MyApplication's, and creates this
                // directory on first use.
                String path = UteBleClient.getContext().getExternalCacheDir() + "/logs/nadalsdk/AllLogs/Test";
                fileNameTest = path + "/" + CalendarUtils.getCalendar(0) + ".log";
                File logFileDir = new File(path);
                if (!logFileDir.exists()) {
                    logFileDir.mkdirs();
                }
            }
            String msg = tag + ": " + (str == null ? "null" : str.toString());
            if (TextUtils.isEmpty(fileNameTest)) {
                return;
            }
            printTextThread(fileNameTest, msg);
        }
    }

    /**
     * 开启线程打印文本日志
     */
    private static void printTextThread(final String fileName, final String msg) {

        // Starts one thread per message, so the caller never waits on file I/O.
        Thread printTextThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeText(fileName, msg);
            }
        });
        printTextThread.start();
    }

    /**
     * Opens the file in append mode, prefixes a timestamp with milliseconds and adds a newline. An
     * IOException is dropped and the message is lost.
     */
    private static void writeText(String fileName, String msg) {
        try {
            String time = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US).format(new Date());
            try (FileWriter fileWriter = new FileWriter(fileName, true);
                 BufferedWriter out = new BufferedWriter(fileWriter)) {
                out.write(time + " " + msg);
                out.newLine();
                out.flush();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Updates lastDay as a side effect, so only the first call on a new day returns true.
     */
    private static boolean isNewDay() {
        curDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (curDay != lastDay) {
            lastDay = curDay;
            return true;
        } else {
            return false;
        }
    }

}
