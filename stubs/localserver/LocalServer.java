/*
 * Stand-in for every remote service the app calls (its own backend at api.example, the
 * translation, OCR, speech and text-to-speech web APIs, the Vosk model download, its web pages
 * and the reachability probes), none of which can be reached here. One local server on 127.0.0.1
 * answers them in the shapes the app's callers send and read, with state kept in memory and the
 * work done by Debian's apertium, tesseract, pocketsphinx and espeak-ng (see Tools).
 *
 * LocalServer.start() binds free ports and sets the system properties "mg.server" (HTTP) and
 * "mg.server.ws" (web sockets) that com.mg.base.http.ServerAddress reads: the app's addresses
 * then arrive here with their host as the first path segment (/api.example/zmfy/api/user/info).
 * Paths the app writes from a host's root (a leading "/" in a Retrofit path) arrive without it and
 * are routed by their path.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LocalServer {
    static final Gson GSON = new Gson();
    private static final String HOST = "127.0.0.1";
    private static LocalServer running;
    private static String lastHttp;
    private static String lastWs;

    private final HttpServer http;
    private final ExecutorService workers;
    private final SpeechSockets sockets;

    private LocalServer(HttpServer http, ExecutorService workers, SpeechSockets sockets) {
        this.http = http;
        this.workers = workers;
        this.sockets = sockets;
    }

    /**
     * Starts the server (or returns the one already running) and points the app at it. A restart
     * in the same process takes the ports of the last run when they are free, because the app keeps
     * the addresses it has built.
     */
    public static synchronized LocalServer start() throws IOException {
        if (running != null) {
            // a test of another Robolectric sandbox (its own copy of these classes) may have
            // pointed the setting at its own server: back to this one, whose state the caller sees
            System.setProperty("mg.server", lastHttp);
            System.setProperty("mg.server.ws", lastWs);
            return running;
        }
        HttpServer http = bind(System.getProperty("mg.server", lastHttp));
        ExecutorService workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver-http");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", LocalServer::serve);
        http.setExecutor(workers);
        http.start();
        SpeechSockets sockets = SpeechSockets.open(HOST, port(System.getProperty("mg.server.ws", lastWs)));
        lastHttp = "http://" + HOST + ":" + http.getAddress().getPort();
        lastWs = "ws://" + HOST + ":" + sockets.getPort();
        System.setProperty("mg.server", lastHttp);
        System.setProperty("mg.server.ws", lastWs);
        running = new LocalServer(http, workers, sockets);
        return running;
    }

    public void stop() {
        synchronized (LocalServer.class) {
            http.stop(0);
            workers.shutdownNow();
            sockets.close();
            System.clearProperty("mg.server");
            System.clearProperty("mg.server.ws");
            running = null;
        }
    }

    /** The HTTP address, e.g. "http://127.0.0.1:40123". */
    public String url() {
        return "http://" + HOST + ":" + http.getAddress().getPort();
    }

    // ---- settings and state for the tests (the backend's state lives in Backend) ----

    /** Forgets users, tokens and reports, and puts the settings below back to their defaults. */
    public static void reset() {
        Backend.reset();
    }

    /** The newest app version the server offers (versionUpdate). */
    public static void setAppVersion(int versionCode, String content, boolean force) {
        Backend.setAppVersion(versionCode, content, force);
    }

    /** A gift code (benefit/bind) that adds freeUses free uses, once per user. */
    public static void addGiftCode(String code, int freeUses) {
        synchronized (Backend.class) {
            Backend.giftCodes.put(code, freeUses);
        }
    }

    /** What a new user gets: free subtitle uses and voice time (seconds). */
    public static void setNewUserGrants(int freeUses, long voiceSeconds) {
        synchronized (Backend.class) {
            Backend.newUserUses = freeUses;
            Backend.newUserVoiceSeconds = voiceSeconds;
        }
    }

    /** The reports received (voice/report and new/report), as JSON, oldest first. */
    public static List<String> reports() {
        return Backend.reports();
    }

    // ---- HTTP ----

    private static HttpServer bind(String lastAddress) throws IOException {
        int last = port(lastAddress);
        if (last > 0) {
            try {
                return HttpServer.create(new InetSocketAddress(HOST, last), 0);
            } catch (IOException e) {
                // taken: a new port
            }
        }
        return HttpServer.create(new InetSocketAddress(HOST, 0), 0);
    }

    private static int port(String address) {
        try {
            return address == null ? 0 : URI.create(address).getPort();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** One request: the original host (empty when the app's path dropped it) and the path after it. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;

        Req(String method, String host, String path, Map<String, String> query, Headers headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        String query(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        Map<String, String> form() {
            return params(text());
        }
    }

    /** One answer: status, content type and body. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, Object body) {
            String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
            return new Res(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Res json(Object body) {
            return json(200, body);
        }

        static Res html(int status, String title, String text) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + text + "</p></body></html>";
            return new Res(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            int slash = path.indexOf('/');
            String first = slash < 0 ? path : path.substring(0, slash);
            String host = "";
            if (first.contains(".")) {
                host = first.contains(":") ? first.substring(0, first.indexOf(':')) : first;
                path = slash < 0 ? "" : path.substring(slash + 1);
            }
            path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            byte[] body = Tools.readAll(exchange.getRequestBody());
            Req req = new Req(exchange.getRequestMethod(), host, path, params(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders(), body);
            Res res;
            try {
                res = route(req);
            } catch (IOException | RuntimeException e) {
                res = Res.html(500, "Server error", String.valueOf(e.getMessage()));
            }
            if (res == null) {
                res = Res.html(404, "Not found", "No such page: " + host + "/" + path);
            }
            exchange.getResponseHeaders().set("Content-Type", res.type);
            boolean head = exchange.getRequestMethod().equals("HEAD");
            exchange.sendResponseHeaders(res.status, head || res.body.length == 0 ? -1 : res.body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(res.body);
                }
            }
        }
    }

    private static Res route(Req r) throws IOException {
        switch (r.host) {
            case "api.example":
                return Backend.handle(r);
            case "translate.google.com":
                return r.path.equals("translate_tts") ? tts(r) : null;
            case "alphacephei.com":
                return voskModel(r);
            case "www.google.com":
            case "www.baidu.com":
                return Res.html(200, r.host, "Reachable.");
            case "www.vendor.example":
                return vendorPage(r.path);
            case "www.bilibili.com":
                return r.path.startsWith("video/") ? Res.html(200, "Help", "How to use the app: pick the languages, "
                        + "start the floating button and choose the area of the screen to translate.") : null;
            default:
                return WebApis.handle(r);
        }
    }

    private static Res vendorPage(String path) {
        switch (path) {
            case "app-privacy-policy.html":
                return Res.html(200, "Privacy policy", "The app sends the text and images you choose to translate to the "
                        + "translation services, and keeps your account data only to provide membership and free uses.");
            case "app-user-agreement.html":
                return Res.html(200, "User agreement", "Membership and free uses are personal. Paid plans run until the "
                        + "date shown in the app.");
            case "app-download.html":
                return Res.html(200, "Download the app", "Get the subtitle translator for Android.");
            default:
                return null;
        }
    }

    /** Online text to speech: the text (q) in the language tl, spoken by espeak-ng, as WAV. */
    private static Res tts(Req r) throws IOException {
        byte[] wav = r.query("q").isEmpty() ? null : Tools.speak(r.query("tl"), r.query("q"));
        if (wav == null) {
            return Res.html(400, "Error 400 (Bad Request)", "That's an error.");
        }
        return new Res(200, "audio/wav", wav);
    }

    /**
     * The Vosk model archive: a zip whose top folder is the model name, as the app unpacks and
     * looks for it. The recognition itself is pocketsphinx's (the org.vosk stand-ins).
     */
    private static Res voskModel(Req r) throws IOException {
        String prefix = "vosk/models/";
        if (!r.path.startsWith(prefix) || !r.path.endsWith(".zip") || !r.path.substring(prefix.length()).matches("vosk-model[\\w.-]*\\.zip")) {
            return null;
        }
        String name = r.path.substring(prefix.length(), r.path.length() - 4);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry(name + "/README"));
            zip.write(("Model folder " + name + " of the local server. Speech recognition runs on Debian's "
                    + "pocketsphinx with its en-us model (see the org.vosk stand-ins).\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Res(200, "application/zip", bytes.toByteArray());
    }
}
