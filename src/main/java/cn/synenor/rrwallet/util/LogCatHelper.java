/*
 * Keeps one log file and appends each write as a line; failures go to MLog rather than to the
 * caller.
 */
package cn.synenor.rrwallet.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends report lines to a log file in the app's files directory.
 */
public class LogCatHelper {
    private static LogCatHelper instance;
    private final File file;

    private LogCatHelper(Context context, String path) {
        // A null or empty path means the app files directory. Only the context and path of the
        // first getInstance call count, and later calls get the same instance.
        File dir = path == null || path.length() == 0 ? context.getFilesDir() : new File(path);
        dir.mkdirs();
        file = new File(dir, "report.log");
    }

    public static synchronized LogCatHelper getInstance(Context context, String path) {
        if (instance == null) {
            instance = new LogCatHelper(context, path);
        }
        return instance;
    }

    public synchronized void write(String content) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(content + "\n");
        } catch (IOException e) {
            MLog.d("LogCatHelper", e.getMessage());
        }
    }
}
