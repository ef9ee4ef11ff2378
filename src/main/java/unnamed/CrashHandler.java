/*
 * Records uncaught exceptions to files under the app's files/crash directory before the process
 * dies. uncaughtException calls report, ignores any failure in it, then passes the crash on to the
 * previous handler or kills the process itself. report overwrites the single report file with a
 * header and stack trace, deletes the dismissed mark and keeps a rolling list of crash times.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Default uncaught-exception handler: writes the report to files/crash/last_crash.txt, appends the
 * crash time to files/crash/crash_times.txt (MainActivity opens CrashReportActivity after two
 * crashes within 10 s), removes an earlier "dismissed" mark, then hands on to the previous handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** Newest crash times kept in crash_times.txt. */
    private static final int MAX_TIMES = 10;

    public final Thread.UncaughtExceptionHandler previous;
    public final Context context;
    public final String appName;
    /** Set once a report was written for the current failure. */
    public final AtomicBoolean reported = new AtomicBoolean(false);

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Context context, String appName) {
        this.previous = previous;
        this.context = context;
        this.appName = appName;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            report(context, error);
        } catch (Throwable ignored) {
            // A failing report must not hide the crash itself.
        }
        // Handing on keeps the platform's usual crash handling, and without a previous handler the
        // process is killed, with exit code 10 as a fallback.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        } else {
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    /** Writes the report and stamps the crash time. */
    public void report(Context context, Throwable error) {
        // The flag is set before any file work, so it stays set even when writing fails.
        reported.set(true);
        long now = System.currentTimeMillis();
        File dir = new File(context.getFilesDir(), "crash");
        // Without a usable crash directory nothing is written, not even the crash time.
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        StringBuilder text = new StringBuilder();
        String version = "?";
        try {
            // If the package info can't be read, the header shows ? as the version.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (Exception ignored) {
        }
        // The header gives the app and version, the local time with its zone offset, the device
        // and API level and the current thread's name, then a blank line before the trace.
        text.append(appName).append(' ').append(version).append('\n')
                .append("Time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ROOT).format(new Date(now))).append('\n')
                .append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n")
                .append("Thread: ").append(Thread.currentThread().getName()).append("\n\n")
                .append(trace);
        // Opening the file without append replaces the previous report.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "last_crash.txt"))) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        new File(dir, "dismissed").delete();
        File times = new File(dir, "crash_times.txt");
        List<String> lines = new ArrayList<>();
        try {
            // An unreadable times file starts the list empty, and the write below then replaces
            // the old file.
            if (times.exists()) lines.addAll(Files.readAllLines(times.toPath(), StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        // The file keeps the newest ten times, so with ten already stored, adding an eleventh
        // drops the oldest line.
        lines.add(Long.toString(now));
        while (lines.size() > MAX_TIMES) lines.remove(0);
        try {
            Files.write(times.toPath(), lines, StandardCharsets.UTF_8);
        } catch (Exception ignored) {
        }
    }
}
