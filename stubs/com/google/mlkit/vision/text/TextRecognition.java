/*
 * Gives recognizers whose process writes the bitmap to a temporary PNG, runs tesseract on it on a
 * daemon thread, and groups the TSV words into one TextBlock per paragraph and one Line per line.
 * Requested languages are cut down to those tesseract lists, and eng is used when none of them is
 * installed. Unlike ML Kit, no model on the device reads the image.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit text recognition (it runs only on a device): the bitmap is read by Debian's
 * tesseract on a background thread ("tesseract image stdout tsv"); its words, lines and paragraphs
 * become the Elements, Lines and TextBlocks of the Text. As with ML Kit, the Task's listeners run
 * on the main thread.
 */
public class TextRecognition {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "tesseract");
        thread.setDaemon(true);
        return thread;
    });
    private static List<String> installedLanguages;

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        String language = availableLanguages(options.getTesseractLanguage());
        return new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                TaskCompletionSource<Text> source = new TaskCompletionSource<>();
                Bitmap bitmap = image.getBitmapInternal();
                EXECUTOR.execute(() -> {
                    try {
                        source.setResult(recognize(bitmap, language));
                    } catch (Exception e) {
                        source.setException(new Exception("Text recognition failed: " + e.getMessage()));
                    }
                });
                return source.getTask();
            }

            // Empty here; ML Kit's close releases the recognizer's resources.
            @Override
            public void close() {
            }
        };
    }

    /** The requested "a+b" languages that tesseract has, "eng" when it has none of them. */
    private static synchronized String availableLanguages(String requested) {
        if (installedLanguages == null) {
            installedLanguages = new ArrayList<>();
            try {
                for (String line : run("tesseract", "--list-langs").split("\n")) {
                    installedLanguages.add(line.trim());
                }
            } catch (Exception ignored) {
                // No tesseract: recognition fails when it runs.
            }
        }
        List<String> languages = new ArrayList<>();
        for (String language : requested.split("\\+")) {
            if (installedLanguages.contains(language)) {
                languages.add(language);
            }
        }
        return languages.isEmpty() ? "eng" : String.join("+", languages);
    }

    private static Text recognize(Bitmap bitmap, String language) throws Exception {
        File file = File.createTempFile("ocr", ".png");
        try {
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String tsv = run("tesseract", file.getAbsolutePath(), "stdout", "-l", language, "tsv");
            return parse(tsv);
        } finally {
            file.delete();
        }
    }

    /**
     * TSV columns: level page block par line word left top width height conf text; level 5 rows
     * are words. A paragraph becomes a TextBlock.
     */
    private static Text parse(String tsv) {
        Map<String, Map<String, List<Word>>> paragraphs = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !"5".equals(cols[0]) || cols[11].trim().isEmpty()) {
                continue;
            }
            int left = Integer.parseInt(cols[6]);
            int top = Integer.parseInt(cols[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(cols[8]), top + Integer.parseInt(cols[9]));
            paragraphs.computeIfAbsent(cols[2] + "/" + cols[3], k -> new LinkedHashMap<>())
                    .computeIfAbsent(cols[4], k -> new ArrayList<>())
                    .add(new Word(cols[11].trim(), box));
        }
        List<Text.TextBlock> blocks = new ArrayList<>();
        for (Map<String, List<Word>> lineMap : paragraphs.values()) {
            List<Text.Line> lines = new ArrayList<>();
            List<String> lineTexts = new ArrayList<>();
            Rect blockBox = null;
            for (List<Word> elements : lineMap.values()) {
                StringBuilder text = new StringBuilder();
                Rect lineBox = null;
                for (Word element : elements) {
                    if (text.length() > 0 && !(isCjk(text.charAt(text.length() - 1)) && isCjk(element.text.charAt(0)))) {
                        text.append(' ');
                    }
                    text.append(element.text);
                    lineBox = union(lineBox, element.box);
                }
                lines.add(new Text.Line(text.toString(), lineBox));
                lineTexts.add(text.toString());
                blockBox = union(blockBox, lineBox);
            }
            blocks.add(new Text.TextBlock(String.join("\n", lineTexts), blockBox, lines));
        }
        return new Text(blocks);
    }

    /** A word tesseract read, with its box. */
    private static final class Word {
        final String text;
        final Rect box;

        Word(String text, Rect box) {
            this.text = text;
            this.box = box;
        }
    }

    private static boolean isCjk(char c) {
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    private static Rect union(Rect a, Rect b) {
        if (a == null) {
            return new Rect(b);
        }
        a.union(b);
        return a;
    }

    private static String run(String... command) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(Arrays.asList(command)).redirectError(ProcessBuilder.Redirect.DISCARD);
        // tesseract's OpenMP threads spin for seconds on a busy machine; one thread reads a region fast.
        builder.environment().put("OMP_THREAD_LIMIT", "1");
        Process process = builder.start();
        process.getOutputStream().close();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        if (process.waitFor() != 0) {
            throw new IllegalStateException(command[0] + " exited with " + process.exitValue());
        }
        return out.toString();
    }
}
