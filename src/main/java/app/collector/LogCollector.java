package app.collector;

/** Receives a log-file description (JSON) to upload; true when it was taken. */
public interface LogCollector {
    boolean logCollect(String json);
}
