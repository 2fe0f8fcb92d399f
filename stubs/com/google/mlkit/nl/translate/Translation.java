/*
 * Builds translators whose tasks run apertium only for English to Spanish and Spanish to English;
 * every other pair fails, unlike ML Kit, which can download models for many more languages.
 */
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit on-device translation (it runs only on a device): text is handed to Debian's
 * apertium ("apertium -u eng-spa" / "spa-eng") on a background thread. Only English and Spanish
 * have a model here; any other pair fails with an exception, as ML Kit reports a model that
 * is not available. As with ML Kit, the Tasks' listeners run on the main thread.
 */
public class Translation {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "apertium");
        thread.setDaemon(true);
        return thread;
    });

    public static Translator getClient(TranslatorOptions options) {
        String mode = mode(options.getSourceLanguage()) + "-" + mode(options.getTargetLanguage());
        boolean available = "eng-spa".equals(mode) || "spa-eng".equals(mode);
        return new Translator() {
            @Override
            public Task<String> translate(String text) {
                TaskCompletionSource<String> source = new TaskCompletionSource<>();
                EXECUTOR.execute(() -> {
                    if (!available) {
                        source.setException(unavailable(options));
                        return;
                    }
                    try {
                        source.setResult(apertium(mode, text));
                    } catch (Exception e) {
                        source.setException(new Exception("Translation failed: " + e.getMessage()));
                    }
                });
                return source.getTask();
            }

            @Override
            public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
                // Ignores the conditions and downloads nothing, where ML Kit downloads the pair's
                // model under them.
                return available ? Tasks.forResult(null) : Tasks.forException(unavailable(options));
            }

            // Empty here; ML Kit's close releases the translator's resources.
            @Override
            public void close() {
            }
        };
    }

    private static String mode(String code) {
        if ("en".equals(code)) {
            return "eng";
        }
        if ("es".equals(code)) {
            return "spa";
        }
        return code;
    }

    private static Exception unavailable(TranslatorOptions options) {
        return new Exception("No translation model for " + options.getSourceLanguage() + " to "
                + options.getTargetLanguage());
    }

    private static String apertium(String mode, String text) throws Exception {
        Process process = new ProcessBuilder("apertium", "-u", mode)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stdout = process.getInputStream()) {
            stdout.transferTo(out);
        }
        if (process.waitFor() != 0) {
            throw new IllegalStateException("apertium exited with " + process.exitValue());
        }
        return out.toString(StandardCharsets.UTF_8.name()).trim();
    }
}
