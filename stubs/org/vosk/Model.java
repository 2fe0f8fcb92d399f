/*
 * Stand-in for org.vosk.Model of the Vosk speech recognition library (com.alphacephei:vosk-android),
 * whose native code does not run here. It checks that the model folder exists; the recognition
 * itself is handed to Debian's pocketsphinx by Recognizer, with pocketsphinx's own en-us model.
 */
package org.vosk;

import java.io.File;
import java.io.IOException;

public class Model implements AutoCloseable {
    final String path;

    public Model(String path) throws IOException {
        if (!new File(path).isDirectory()) {
            throw new IOException("Failed to create a model");
        }
        this.path = path;
    }

    @Override
    public void close() {
    }
}
