/*
 * Holds a lazily created single shared instance that keeps the Context from the first getInstance
 * call, alongside a TextToSpeech engine field.
 */
package language;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class TtsManager {

    private static TtsManager instance;

    private Context context;
    private TextToSpeech tts;

    private TtsManager(Context context) {
        this.context = context;
    }

    public static TtsManager getInstance(Context context) {
        if (TtsManager.instance == null) {
            TtsManager.instance = new TtsManager(context);
        }
        return TtsManager.instance;
    }

}
