/*
 * Holds one event record (session, app, CPU id, event name and three parameters) and renders it as
 * a single comma-separated line. The line's first field is the time toString is called, not the
 * time the entry was built.
 */
package app.log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import util.StringUtils;

public class LogEntry {
    public String sessionId;
    public String appName;
    public String cpuId;
    public String event;

    public String param1;
    public String param2;
    public String param3;

    public LogEntry(String sessionId,
            String appName,
            String cpuId,
            String event,
            String param1,
            String param2,
            String param3) {
        this.sessionId = sessionId;
        this.appName = appName;
        this.cpuId = cpuId;
        this.event = event;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public String toString() {
        // The pattern packs year, month, day, hour, minute, second and millisecond into 17 digits
        // with no separators. A new formatter is made per call because SimpleDateFormat instances
        // are not thread-safe.
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date currentTime = Calendar.getInstance().getTime();

        // String concatenation prints any null field or parameter as the text null.
        // StringUtils.isEmpty is checked first, so a null parameter never reaches length or
        // substring.
        StringBuffer buffer = new StringBuffer();

        // params longer than 20 characters are cut to their first 20
        buffer.append(format.format(currentTime))
                .append("," + sessionId)
                .append("," + appName)
                .append("," + cpuId)
                .append("," + event)
                .append("," + (StringUtils.isEmpty(param1) || param1.length() < 20 ? param1 : param1.substring(0, 20)))
                .append("," + (StringUtils.isEmpty(param2) || param2.length() < 20 ? param2 : param2.substring(0, 20)))
                .append("," + (StringUtils.isEmpty(param3) || param3.length() < 20 ? param3 : param3.substring(0, 20)));

        return buffer.toString();

    }

}
