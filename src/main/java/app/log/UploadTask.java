/*
 * Runs one upload-and-clean pass for its manager; any exception is written through Logger instead
 * of escaping the thread.
 */
package app.log;

public class UploadTask implements Runnable {

    public final LogFileManager logManager;

    public UploadTask(LogFileManager logFileManager) {
        this.logManager = logFileManager;
    }

    @Override
    public void run() {
        try {
            LogFileManager.uploadPendingLogs(logManager);
        } catch (Exception e) {
            Logger.writeException(e);
        }
    }
}
