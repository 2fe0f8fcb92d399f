/*
 * Stand-in for org.vosk.Recognizer of the Vosk speech recognition library (com.alphacephei:vosk-android),
 * whose native code does not run here. The audio (16-bit mono PCM) is piped to Debian's
 * `pocketsphinx_continuous -infile /dev/stdin`, which ends an utterance on silence and prints its
 * hypothesis as a line. acceptWaveForm returns true once such a line has arrived, and getResult
 * gives it in Vosk's JSON form {"text" : "..."}. pocketsphinx reports no partial hypotheses, so
 * getPartialResult always gives {"partial" : ""}.
 */
package org.vosk;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Recognizer implements AutoCloseable {
    private final Process process;
    private final OutputStream audioOut;
    private final BlockingQueue<String> utterances = new LinkedBlockingQueue<>();
    private String result = "";

    public Recognizer(Model model, float sampleRate) throws IOException {
        process = new ProcessBuilder("pocketsphinx_continuous", "-infile", "/dev/stdin",
                "-samprate", String.valueOf((int) sampleRate))
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start();
        audioOut = process.getOutputStream();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        utterances.add(line.trim());
                    }
                }
            } catch (IOException ignored) {
                // the process was closed
            }
        }, "pocketsphinx-reader");
        reader.setDaemon(true);
        reader.start();
    }

    public boolean acceptWaveForm(byte[] data, int len) {
        try {
            audioOut.write(data, 0, len);
            audioOut.flush();
        } catch (IOException e) {
            return false;
        }
        String utterance = utterances.poll();
        if (utterance == null) {
            return false;
        }
        result = utterance;
        return true;
    }

    public String getResult() {
        return "{\n  \"text\" : " + JSONObject.quote(result) + "\n}";
    }

    public String getPartialResult() {
        return "{\n  \"partial\" : \"\"\n}";
    }

    @Override
    public void close() {
        try {
            audioOut.close();
        } catch (IOException ignored) {
            // already gone
        }
        process.destroy();
    }
}
