package app.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

/**
 * Static file logger. configure must set a non-empty file name and header first, otherwise every
 * write is silently dropped.
 */
public class Logger {
    public static String logDir = "";
    public static String logFileName = "";
    public static String header = "";

    public static synchronized void writeLog(String item) {
        List<String> lines = new ArrayList<String>();
        lines.add(item);

        writeLines(lines);
    }

    /**
     * initialize logger before writing log
     *
     * @param logDirectory The log directory
     * @param fileName     log file name
     * @param header       prefix written at the start of each log line
     */
    public static synchronized void configure(String logDirectory, String fileName, String header) {
        logDir = logDirectory;
        logFileName = fileName;
        Logger.header = header;
    }

    /**
     * Write stacktrace of exception to log files
     */
    public static synchronized void writeException(Throwable e) {
        List<String> lines = new ArrayList<String>();
        lines.add(stackTraceToString(e));

        writeLines(lines);
    }

    /**
     * Write one line of logs each time this method is invoked
     */
    public static synchronized void writeLines(List<String> items) {
        if (StringUtils.isEmpty(logFileName) || StringUtils.isEmpty(header)) {
            return;
        }

        // Each call writes one entry: the header, then ", item" for each item. A multi-line item,
        // such as a stack trace from writeException, spans several lines in the file.
        StringBuffer buffer = new StringBuffer();
        buffer.append(header);
        for (String item : items) {
            buffer.append(", " + item);
        }

        buffer.append("\n");

        try {
            File file = new File(logDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            //get size of log file
            File logFile = new File(logDir, logFileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            long fileSize = logFile.length();
            // the file is overwritten once it would grow past 50 KB
            FileWriter writer = (fileSize + buffer.length() <= 50 * 1024 ? new FileWriter(logFile, true) : new FileWriter(logFile));
            writer.write(buffer.toString());
            writer.flush();
            writer.close();
        } catch (Exception ex) {
            // logging failures are ignored
        }
    }

    /**
     * convert throwable to string containing the stacktrace that caused the throwable
     */
    public static String stackTraceToString(Throwable e) {

        if (e != null) {
            StringWriter writer = new StringWriter();
            PrintWriter printer = new PrintWriter(writer);
            e.printStackTrace(printer);

            return writer.toString();
        }

        // A null throwable yields an empty string, so writeException still writes the header
        // followed by an empty item.
        return "";
    }
}
