/*
 * Part of the local stand-in server (see LocalServer): the Debian tools that do its work, each run
 * with ProcessBuilder and a timeout: apertium (translation, English <-> Spanish only), tesseract
 * (text recognition), pocketsphinx (speech recognition, English) and espeak-ng (speech synthesis).
 */
package localserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

final class Tools {
    private static final long TIMEOUT_SECONDS = 60;

    private Tools() {
    }

    /** Runs a tool, feeds it stdin and returns its stdout; a tool that fails or hangs is an IOException. */
    static byte[] run(byte[] stdin, String... command) throws IOException {
        ProcessBuilder builder = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD);
        // tesseract's OpenMP threads spin for seconds on a busy machine; one thread is fast.
        builder.environment().put("OMP_THREAD_LIMIT", "1");
        Process process = builder.start();
        CompletableFuture<byte[]> stdout = CompletableFuture.supplyAsync(() -> {
            try (InputStream in = process.getInputStream()) {
                return in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        try {
            try (OutputStream out = process.getOutputStream()) {
                if (stdin != null) {
                    out.write(stdin);
                }
            }
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new IOException(command[0] + " did not finish in " + TIMEOUT_SECONDS + " s");
            }
            if (process.exitValue() != 0) {
                throw new IOException(command[0] + " exited with " + process.exitValue());
            }
            return stdout.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(command[0] + " interrupted");
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(command[0] + ": " + e, e);
        } finally {
            process.destroyForcibly();
        }
    }

    /**
     * A caller's language code in short form: "en-US", "eng" -> "en"; "spa", "es-MEX" -> "es";
     * "zh-CHS" -> "zh"; empty or "auto" -> "auto".
     */
    static String lang(String code) {
        if (code == null || code.isEmpty()) {
            return "auto";
        }
        String c = code.toLowerCase(Locale.ROOT).replace('_', '-');
        int dash = c.indexOf('-');
        String base = dash > 0 ? c.substring(0, dash) : c;
        switch (base) {
            case "eng":
                return "en";
            case "spa":
                return "es";
            case "cn":
            case "cmn":
                return "zh";
            default:
                return base;
        }
    }

    /** The pair that can be translated, as {from, to}; null when apertium has no such pair. */
    static String[] pair(String from, String to) {
        String f = lang(from);
        String t = lang(to);
        if (f.equals("auto")) {
            // English and Spanish are the only languages here: the source is the other one
            f = t.equals("en") ? "es" : "en";
        }
        boolean known = (f.equals("en") || f.equals("es")) && (t.equals("en") || t.equals("es"));
        return known ? new String[]{f, t} : null;
    }

    /** The translation of text (line breaks kept), or null when the pair is not available. */
    static String translate(String from, String to, String text) throws IOException {
        String[] pair = pair(from, to);
        if (pair == null) {
            return null;
        }
        if (pair[0].equals(pair[1]) || text.trim().isEmpty()) {
            return text;
        }
        String mode = pair[0].equals("en") ? "eng-spa" : "spa-eng";
        String out = new String(run(text.getBytes(StandardCharsets.UTF_8), "apertium", "-u", mode), StandardCharsets.UTF_8);
        return out.endsWith("\n") && !text.endsWith("\n") ? out.substring(0, out.length() - 1) : out;
    }

    /** Each text translated, in order; null when the pair is not available. */
    static List<String> translateAll(String from, String to, List<String> texts) throws IOException {
        String joined = translate(from, to, String.join("\n", texts));
        if (joined == null) {
            return null;
        }
        List<String> out = new ArrayList<>(List.of(joined.split("\n", -1)));
        if (out.size() != texts.size()) {
            out.clear();
            for (String text : texts) {
                out.add(translate(from, to, text));
            }
        }
        return out;
    }

    /** One line of recognised text: its words, and the boxes as {left, top, width, height}. */
    static final class Line {
        final List<String> words = new ArrayList<>();
        final List<int[]> boxes = new ArrayList<>();
        int[] box;

        String text() {
            return String.join(" ", words);
        }
    }

    /** The image's text lines, read by tesseract (tsv output); lang as tesseract names it. */
    static List<Line> ocr(byte[] image, String lang) throws IOException {
        File file = File.createTempFile("ocr", ".img");
        try {
            Files.write(file.toPath(), image);
            String tsv = new String(run(null, "tesseract", file.getPath(), "stdout", "-l", lang, "tsv"), StandardCharsets.UTF_8);
            Map<String, Line> lines = new LinkedHashMap<>();
            for (String row : tsv.split("\n")) {
                String[] c = row.split("\t");
                if (c.length < 12 || !c[0].equals("5") || c[11].trim().isEmpty()) {
                    continue;
                }
                int[] box = {Integer.parseInt(c[6]), Integer.parseInt(c[7]), Integer.parseInt(c[8]), Integer.parseInt(c[9])};
                Line line = lines.computeIfAbsent(c[2] + "/" + c[3] + "/" + c[4], k -> new Line());
                line.words.add(c[11].trim());
                line.boxes.add(box);
                line.box = line.box == null ? box.clone() : union(line.box, box);
            }
            return new ArrayList<>(lines.values());
        } finally {
            file.delete();
        }
    }

    static int[] union(int[] a, int[] b) {
        int left = Math.min(a[0], b[0]);
        int top = Math.min(a[1], b[1]);
        int right = Math.max(a[0] + a[2], b[0] + b[2]);
        int bottom = Math.max(a[1] + a[3], b[1] + b[3]);
        return new int[]{left, top, right - left, bottom - top};
    }

    /** English speech in raw 16 kHz 16-bit mono PCM, as text ("" when nothing was recognised). */
    static String recognize(byte[] pcm) throws IOException {
        String out = new String(run(pcm, "pocketsphinx_continuous", "-infile", "/dev/stdin"), StandardCharsets.UTF_8);
        return String.join(" ", out.trim().split("\\s*\n\\s*")).trim();
    }

    /** The text spoken by espeak-ng as a WAV file; null when espeak-ng has no voice for the language. */
    static byte[] speak(String language, String text) throws IOException {
        String l = lang(language);
        String voice = l.equals("zh") ? "cmn" : l;
        byte[] wav;
        try {
            wav = run(text.getBytes(StandardCharsets.UTF_8), "espeak-ng", "--stdout", "-v", voice);
        } catch (IOException e) {
            if (e.getMessage().contains("exited")) {
                return null;
            }
            throw e;
        }
        // espeak-ng streams, so it leaves the RIFF and data sizes open: write the real ones
        if (wav.length >= 44) {
            ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
            header.putInt(4, wav.length - 8);
            header.putInt(40, wav.length - 44);
        }
        return wav;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
