/*
 * Stand-in for org.vosk.Model of the Vosk speech recognition library (com.alphacephei:vosk-android),
 * whose native code does not run here. A model loads when its folder exists and its name holds the
 * language of a model that Debian's pocketsphinx has (vosk-model-small-en-us-0.15: en-us); any
 * other fails to load, as Vosk fails on a model it can't read. Recognizer then hands the audio to
 * pocketsphinx, whose default model is that en-us one.
 */
package org.vosk;

import java.io.File;
import java.io.IOException;

public class Model implements AutoCloseable {
    private static final File POCKETSPHINX_MODELS = new File("/usr/share/pocketsphinx/model");

    public Model(String path) throws IOException {
        File folder = new File(path);
        String[] languages = POCKETSPHINX_MODELS.list();
        boolean known = false;
        for (int i = 0; languages != null && i < languages.length; i++) {
            known |= folder.getName().contains("-" + languages[i] + "-");
        }
        if (!folder.isDirectory() || !known) {
            throw new IOException("Failed to create a model");
        }
    }

    @Override
    public void close() {
    }
}
