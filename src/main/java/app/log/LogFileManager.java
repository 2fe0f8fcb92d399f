/*
 * Uploads the last file by name in a log directory, other than today's, through a LogCollector,
 * then deletes files before it. uploadAndCleanLogs wraps the chosen file's absolute path with
 * buildErrorJson and passes it to logCollect. startAsyncUpload runs the same synchronized pass on
 * a new thread via UploadTask and uploadPendingLogs.
 */
package app.log;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.collector.LogCollector;
import app.util.PathUtils;

public class LogFileManager {
    public File logDirectory = null;
    public LogCollector logCollector = null;

    public LogFileManager(String logDirectory,
            LogCollector logCollector) {
        this.logDirectory = new File(logDirectory);
        this.logCollector = logCollector;
    }

    /**
     * Any failure while building the object yields an empty string instead of an exception.
     * uploadAndCleanLogs still hands that string to logCollect.
     */
    public static String buildErrorJson(String err) {
        JSONObject result = new JSONObject();
        try {
            result.put("type", "id");
            result.put("error", err);
        } catch (Exception ex) {
            return "";
        }

        return result.toString();
    }

    public static void uploadPendingLogs(LogFileManager manager) throws JSONException {
        manager.uploadAndCleanLogs();
    }

    @SuppressLint("SimpleDateFormat")
    public static String todayLogFileName() {
        Date currentTime = Calendar.getInstance().getTime();
        // The eight-digit year-month-day stamp makes plain string order match date order, which
        // the sort in uploadAndCleanLogs relies on.
        SimpleDateFormat currentLogFileDateFormat = new SimpleDateFormat("yyyyMMdd");
        return currentLogFileDateFormat.format(currentTime) + ".log";
    }

    public final synchronized void uploadAndCleanLogs() throws JSONException {
        if (null == logDirectory) {
            return;
        }
        if (!logDirectory.exists() || !logDirectory.isDirectory() || logDirectory.list().length == 0) {
            return;
        }

        List<String> files = new ArrayList<String>();
        for (String fileName : logDirectory.list()) {
            files.add(fileName);
        }

        Collections.sort(files);
        // newest log before today's is uploaded; older ones are deleted
        String justUpload = files.get(files.size() - 1);
        // purgeBarrier counts how many names from the start of the sorted list are deleted.
        // Example with names x < y < today's file: y is offered and the barrier becomes 2. On
        // success x and y are deleted; on failure only x is.
        int purgeBarrier = files.size();
        if (justUpload.equals(todayLogFileName())) {
            // A directory holding only today's file leaves nothing to upload or delete.
            if (files.size() < 2) {
                return;
            }
            justUpload = files.get(files.size() - 2);
            purgeBarrier--;
        }
        String errInfo = buildErrorJson(PathUtils.join(logDirectory.getAbsolutePath(), justUpload));
        boolean status = this.logCollector.logCollect(errInfo);
        // On failure the barrier drops by one, so the file just offered survives for the next
        // pass. On success it is deleted along with everything before it.
        if (!status) {
            purgeBarrier--;
        }
        for (int i = 0; i < purgeBarrier; i++) {
            String fileName = files.get(i);
            new File(logDirectory, fileName).delete();
        }
    }

    /**
     * Each call starts a fresh thread. Errors from the pass are written through Logger by
     * UploadTask and never reach this caller.
     */
    public void startAsyncUpload(Context context) {
        UploadTask task = new UploadTask(this);
        Thread t = new Thread(task);
        t.start();
    }
}
