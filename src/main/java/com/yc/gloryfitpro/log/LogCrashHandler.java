/*
 * Writes uncaught exceptions to a dated log file, then passes each one on to the handler that was
 * the default before. init() saves the previous default handler and installs this one. After that,
 * uncaughtException builds a report and appends it to a file under the app's external cache. The
 * report holds the time, app version, background flag, device details, the last connected BLE
 * product name and the stack traces. The file name is fixed at the first crash this instance
 * writes.
 */
package com.yc.gloryfitpro.log;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 作用：日志搜集类
 */
public class LogCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created on demand through double-checked locking in getInstance.
     */
    private static LogCrashHandler instance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;// 系统默认的UncaughtException处理类
    /**
     * Set at the first crash and never reset. Every later crash in the same process goes to the
     * file named for that first day.
     */
    private String mFileName;

    // 保证只有一个LogCrashHandler实例
    private LogCrashHandler() {
    }

    /**
     * 获取LogCrashHandler实例,单例模式
     */
    public static LogCrashHandler getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops a second
        // thread that waited on the lock from creating another.
        if (instance == null) {
            synchronized (LogCrashHandler.class) {
                if (instance == null) {
                    instance = new LogCrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化, 获取系统默认的UncaughtException处理器, 设置该CrashHandler为系统默认的
     */
    public void init() {
        // The old default is saved before it is replaced, so the crash can still reach it. Calling
        // init twice would save this handler as its own default, and uncaughtException would then
        // call itself without end.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The file is written here before the previous handler is called.
        handleException(ex);
        // If no handler was installed before init, the exception stops here once it has been
        // written.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 自定义错误处理,收集错误信息并保存到文件.
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        // An exception created without a message is still written; its localized message is
        // then null.
        if (ex == null)
            return false;

        saveCrashInfoToFile(ex);
        return true;
    }

    private void saveCrashInfoToFile(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // All the traces go into one StringWriter: first ex, then each cause's own trace in turn,
        // down to the innermost cause.
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        String stackTrace = sw.toString();
        pw.close();

        // The report opens with a separator line, followed by one "Key:value" line per item and
        // the multi-line stack trace at the end.
        final StringBuilder sb = new StringBuilder();
        sb.append("==========================================================\n");
        sb.append("Time:").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())).append("\n");
        // Adds a single line holding the package name, version name and version code.
        sb.append(getAppVersionName()).append("\n");// 版本信息
        sb.append("Running background:").append(GlobalVariable.IS_APP_RUNNING_BACKGROUND).append("\n");// 是否在后台运行
        sb.append("Manufacturer:").append(Build.MANUFACTURER).append("\n");// 手机厂商
        sb.append("Model:").append(Build.MODEL).append("\n");// 手机型号
        sb.append("Android:").append(Build.VERSION.RELEASE).append("\n");// 手机系统版本号
        sb.append("Sdk:").append(Build.VERSION.SDK_INT).append("\n");// 手机API等级
        sb.append("Ble:").append(SPDao.getInstance().getLastConnectBleProductName()).append("\n");// 上次连接的设备名称
        sb.append("Exception:").append(ex.getLocalizedMessage()).append("\n");// 错误信息
        sb.append("Stack trace:").append(stackTrace);// 错误信息


        // Built from the crash cache directory plus a yyyy-MM-dd date and ".log"; getCrashFilePath
        // also creates the directory when it is missing.
        if (TextUtils.isEmpty(mFileName)) {
            String calendar = new  SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            mFileName = getCrashFilePath() + "/" + calendar + ".log";
        }
        writeText(mFileName, sb.toString());
    }

    /**
     * Appends one timestamped entry, with milliseconds, and a newline. Any IOException is
     * swallowed, so a failed write cannot throw from the crash handler and the previous handler is
     * still reached.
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

    private String getCrashFilePath() {
        // If getExternalCacheDir returns null, string concatenation turns it into the text "null"
        // at the start of the path.
        String path = MyApplication.getContext().getExternalCacheDir() + "/logs/Once Fit/AllLogs/LogCrash";
        File dir = new File(path);
        // The result of mkdirs is not checked; if the directory cannot be made, the later
        // FileWriter throws and writeText drops the error.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * 获取应用的版本名称
     */
    private String getAppVersionName() {
        String packageName = MyApplication.getContext().getPackageName();
        // These defaults stay in place when the package lookup throws NameNotFoundException.
        String versionName = "1.0";
        int versionCode = 1;
        try {
            PackageInfo packageInfo = MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Produces, for example, "packageName:<pkg>,versionName：1.0,versionCode：1" with the
        // defaults; the last two labels use full-width colons.
        return "packageName:" + packageName + "," + "versionName：" + versionName + "," + "versionCode：" + versionCode;
    }

}
