/*
 * Part of the local stand-in server (see LocalServer): the streaming speech web sockets the app
 * records into, in the message shapes its clients read:
 *  - openapi.youdao.com/stream_speech_trans (YoudaoWebSocketClient): recognition and translation;
 *  - openapi.youdao.com/stream_asropenapi (MangoWebSocketClient): recognition only;
 *  - aip.baidubce.com/ws/realtime_speech_trans (BaiDuWebSocketClient): START message first, then
 *    recognition and translation; FINISH ends it.
 * The audio arrives as binary frames of raw 16 kHz 16-bit mono PCM. A sentence ends at 0.6 s of
 * silence, when no audio has come for 0.8 s, or at FINISH; it is then recognised by pocketsphinx
 * (English) and translated by apertium. A language these cannot handle is refused in the
 * service's own error shape.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * SpeechSockets binds through start(), and open() waits up to ten seconds on a latch that onStart
 * releases, or that onError with no connection releases after marking the bind failed; a taken
 * port thus becomes an IOException, and open(host, port) then falls back to a free port. Each
 * connection gets a Session in a map keyed by socket. Audio is cut into 640-byte (20 ms) frames,
 * keeping a 300 ms lead-in before speech and capping a sentence at 20 s. A ticker ends idle
 * sentences every 200 ms. Each Session's single-thread executor recognises its sentences in order,
 * and closing the socket shuts that executor down.
 */
final class SpeechSockets extends WebSocketServer {
    private static final int BYTES_PER_MS = 32;
    private static final int FRAME_BYTES = 20 * BYTES_PER_MS;
    private static final int SILENCE_LEVEL = 150;
    private static final int END_SILENCE_MS = 600;
    private static final long IDLE_END_MS = 800;
    private static final int LEAD_MS = 300;
    private static final int MAX_SENTENCE_MS = 20000;

    private final Map<WebSocket, Session> sessions = new ConcurrentHashMap<>();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(daemon("localserver-speech-tick"));
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile boolean failed;

    private SpeechSockets(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    static SpeechSockets open(String host, int preferredPort) throws IOException {
        if (preferredPort > 0) {
            try {
                return open(new InetSocketAddress(host, preferredPort));
            } catch (IOException e) {
                // taken: a new port
            }
        }
        return open(new InetSocketAddress(host, 0));
    }

    private static SpeechSockets open(InetSocketAddress address) throws IOException {
        SpeechSockets server = new SpeechSockets(address);
        server.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("web socket server did not start on " + address);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted");
        }
        if (server.failed) {
            throw new IOException("web socket server could not bind " + address);
        }
        server.ticker.scheduleWithFixedDelay(server::endIdleSentences, 200, 200, TimeUnit.MILLISECONDS);
        return server;
    }

    void close() {
        ticker.shutdownNow();
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // the server itself failed (e.g. the port is taken)
            failed = true;
            started.countDown();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String descriptor = handshake.getResourceDescriptor();
        int q = descriptor.indexOf('?');
        String path = q < 0 ? descriptor : descriptor.substring(0, q);
        Map<String, String> query = LocalServer.params(q < 0 ? "" : descriptor.substring(q + 1));
        Session session;
        switch (path) {
            case "/openapi.youdao.com/stream_speech_trans":
                session = new Session(conn, Kind.YOUDAO, query.get("from"), query.get("to"));
                session.openYoudao(query.get("appKey"), true);
                break;
            case "/openapi.youdao.com/stream_asropenapi":
                session = new Session(conn, Kind.MANGO, query.get("langType"), null);
                session.openYoudao(query.get("appKey"), false);
                break;
            case "/aip.baidubce.com/ws/realtime_speech_trans":
                session = new Session(conn, Kind.BAIDU, null, null);
                break;
            default:
                conn.close(1008, "No such service: " + path);
                return;
        }
        sessions.put(conn, session);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Session session = sessions.get(conn);
        if (session != null && session.kind == Kind.BAIDU) {
            session.onBaiduMessage(message);
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer audio) {
        Session session = sessions.get(conn);
        if (session != null) {
            session.onAudio(audio);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Session session = sessions.remove(conn);
        if (session != null) {
            session.recognizer.shutdown();
        }
    }

    private void endIdleSentences() {
        for (Session session : sessions.values()) {
            session.endIfIdle();
        }
    }

    private enum Kind { YOUDAO, MANGO, BAIDU }

    /** One connection: its languages, the sentence being recorded and the recogniser's queue. */
    private static final class Session {
        final WebSocket conn;
        final Kind kind;
        final ExecutorService recognizer = Executors.newSingleThreadExecutor(daemon("localserver-speech"));
        String from;
        String to;
        volatile boolean accepting;
        final ByteArrayOutputStream sentence = new ByteArrayOutputStream();
        final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        boolean speech;
        int silentMs;
        long lastAudio;
        int segment;

        Session(WebSocket conn, Kind kind, String from, String to) {
            this.conn = conn;
            this.kind = kind;
            this.from = from;
            this.to = to;
        }

        /** Youdao answers the opening with "started", or an error when the key or the languages are not served. */
        void openYoudao(String appKey, boolean translating) {
            String error = appKey == null || appKey.isEmpty() ? "108"
                    : !Tools.lang(from).equals("en") || (translating && Tools.pair(from, to) == null) ? "102" : null;
            accepting = error == null;
            JsonObject message = new JsonObject();
            message.addProperty("action", error == null ? "started" : "error");
            message.addProperty("errorCode", error == null ? "0" : error);
            conn.send(message.toString());
            if (error != null) {
                conn.close();
            }
        }

        /** Baidu: START (languages and app keys) is answered with STARTED or an error; FINISH ends the stream. */
        void onBaiduMessage(String text) {
            JsonObject message;
            try {
                message = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                sendBaidu(4, "invalid message", null);
                return;
            }
            String type = message.has("type") ? message.get("type").getAsString() : "";
            if (type.equals("START")) {
                from = message.has("from") ? message.get("from").getAsString() : "";
                to = message.has("to") ? message.get("to").getAsString() : "";
                boolean keys = message.has("app_id") && !message.get("app_id").getAsString().isEmpty()
                        && message.has("app_key") && !message.get("app_key").getAsString().isEmpty();
                if (!keys) {
                    sendBaidu(3, "app_id or app_key is invalid", null);
                } else if (!Tools.lang(from).equals("en") || Tools.pair(from, to) == null) {
                    sendBaidu(5, "unsupported language: " + from + " to " + to, null);
                } else {
                    accepting = true;
                    sendBaidu(0, "success", status("STARTED"));
                }
            } else if (type.equals("FINISH")) {
                endSentence();
                accepting = false;
                recognizer.execute(() -> sendBaidu(0, "success", status("FINISHED")));
            }
        }

        private static JsonObject status(String status) {
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            return data;
        }

        private void sendBaidu(int code, String msg, JsonObject data) {
            JsonObject message = new JsonObject();
            message.addProperty("code", code);
            message.addProperty("msg", msg);
            if (data != null) {
                message.add("data", data);
            }
            if (conn.isOpen()) {
                conn.send(message.toString());
            }
        }

        synchronized void onAudio(ByteBuffer audio) {
            if (!accepting) {
                return;
            }
            lastAudio = System.nanoTime();
            byte[] bytes = new byte[audio.remaining()];
            audio.get(bytes);
            pending.write(bytes, 0, bytes.length);
            byte[] all = pending.toByteArray();
            int whole = all.length - all.length % FRAME_BYTES;
            pending.reset();
            pending.write(all, whole, all.length - whole);
            for (int at = 0; at < whole; at += FRAME_BYTES) {
                sentence.write(all, at, FRAME_BYTES);
                if (level(all, at) > SILENCE_LEVEL) {
                    speech = true;
                    silentMs = 0;
                } else {
                    silentMs += 20;
                }
                if (!speech && sentence.size() > LEAD_MS * BYTES_PER_MS) {
                    // keep only a short lead-in before the speech starts
                    byte[] kept = sentence.toByteArray();
                    sentence.reset();
                    sentence.write(kept, kept.length - LEAD_MS * BYTES_PER_MS, LEAD_MS * BYTES_PER_MS);
                } else if (speech && (silentMs >= END_SILENCE_MS || sentence.size() >= MAX_SENTENCE_MS * BYTES_PER_MS)) {
                    endSentence();
                }
            }
        }

        synchronized void endIfIdle() {
            if (speech && System.nanoTime() - lastAudio > IDLE_END_MS * 1_000_000L) {
                endSentence();
            }
        }

        /** Hands the sentence recorded so far to the recogniser; its result is sent when ready. */
        synchronized void endSentence() {
            if (!speech) {
                return;
            }
            byte[] pcm = sentence.toByteArray();
            sentence.reset();
            speech = false;
            silentMs = 0;
            int id = ++segment;
            recognizer.execute(() -> {
                try {
                    String text = Tools.recognize(pcm);
                    if (!text.isEmpty() && conn.isOpen()) {
                        conn.send(result(id, text));
                    }
                } catch (IOException e) {
                    if (conn.isOpen()) {
                        conn.send(failure(e.getMessage()));
                    }
                }
            });
        }

        private String result(int id, String text) throws IOException {
            JsonObject message = new JsonObject();
            if (kind == Kind.MANGO) {
                JsonObject st = new JsonObject();
                st.addProperty("sentence", text);
                st.addProperty("type", 0);
                JsonObject item = new JsonObject();
                item.addProperty("seg_id", id);
                item.add("st", st);
                JsonArray result = new JsonArray();
                result.add(item);
                message.addProperty("action", "recognition");
                message.addProperty("errorCode", "0");
                message.add("result", result);
                return message.toString();
            }
            String translation = Tools.translate(from, to, text);
            if (kind == Kind.YOUDAO) {
                JsonObject result = new JsonObject();
                result.addProperty("context", text);
                result.addProperty("tranContent", translation);
                result.addProperty("partial", false);
                message.addProperty("action", "recognition");
                message.addProperty("errorCode", "0");
                message.add("result", result);
                return message.toString();
            }
            JsonObject sentence = new JsonObject();
            sentence.addProperty("sn", UUID.randomUUID().toString());
            sentence.addProperty("type", "FIN");
            sentence.addProperty("asr", text);
            sentence.addProperty("translation", translation);
            JsonObject data = status("TRN");
            data.add("result", sentence);
            message.addProperty("code", 0);
            message.addProperty("msg", "success");
            message.add("data", data);
            return message.toString();
        }

        private String failure(String reason) {
            JsonObject message = new JsonObject();
            if (kind == Kind.BAIDU) {
                message.addProperty("code", 500);
                message.addProperty("msg", reason);
            } else {
                message.addProperty("action", "error");
                message.addProperty("errorCode", "500");
            }
            return message.toString();
        }

        /** Mean absolute sample value of one 20 ms frame (little-endian 16-bit). */
        private static int level(byte[] pcm, int at) {
            long sum = 0;
            for (int i = at; i < at + FRAME_BYTES; i += 2) {
                sum += Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
            }
            return (int) (sum / (FRAME_BYTES / 2));
        }
    }
}
