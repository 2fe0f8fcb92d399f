package com.mg.base.http;

import java.util.Locale;

/**
 * The one setting that points the code's remote addresses elsewhere. When the system property
 * "mg.server" is set (e.g. "http://127.0.0.1:8765", the local server of the tests and the start
 * command), an absolute http(s) or ws(s) address goes to that server, with the original host as
 * the first path segment: https://api.example/zmfy/api/user/info becomes
 * http://127.0.0.1:8765/api.example/zmfy/api/user/info. Web sockets go to "mg.server.ws" when it
 * is set (else to mg.server with the ws scheme). Without the property every address stays as the
 * code wrote it.
 */
public final class ServerAddress {

    private ServerAddress() {
    }

    public static String resolve(String url) {
        String server = System.getProperty("mg.server");
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        String scheme = url.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
        boolean webSocket = scheme.equals("ws") || scheme.equals("wss");
        if (!webSocket && !scheme.equals("http") && !scheme.equals("https")) {
            return url;
        }
        String base = webSocket ? System.getProperty("mg.server.ws", server.replaceFirst("^http", "ws")) : server;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        if (url.startsWith(base + "/")) {
            // already pointed at the server
            return url;
        }
        String rest = url.substring(schemeEnd + 3);
        int hostEnd = rest.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = rest.indexOf(c);
            if (i >= 0 && i < hostEnd) {
                hostEnd = i;
            }
        }
        String tail = rest.substring(hostEnd);
        return base + "/" + rest.substring(0, hostEnd) + (tail.startsWith("/") ? tail : "/" + tail);
    }
}
