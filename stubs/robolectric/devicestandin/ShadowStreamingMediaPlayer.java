package devicestandin;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the device's media player where Robolectric's lacks it: it streams an http
 * source to learn how long it plays (a WAV's length from its header), and it keeps its playback
 * speed. Sources a test has described to ShadowMediaPlayer play as described.
 */
@Implements(MediaPlayer.class)
public class ShadowStreamingMediaPlayer extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        DataSource source = DataSource.toDataSource(path);
        try {
            setDataSource(source);
        } catch (IllegalArgumentException unknown) {
            addMediaInfo(source, new MediaInfo(streamedMillis(path), 0));
            setDataSource(source);
        }
    }

    /** Play time of the stream: a WAV's data size over its byte rate; 0 when it is not a WAV. */
    private static int streamedMillis(String url) {
        try (InputStream in = new URL(url).openStream()) {
            byte[] bytes = in.readAllBytes();
            if (bytes.length < 44 || bytes[0] != 'R' || bytes[8] != 'W') {
                return 0;
            }
            int byteRate = (bytes[28] & 0xff) | (bytes[29] & 0xff) << 8 | (bytes[30] & 0xff) << 16 | (bytes[31] & 0xff) << 24;
            return byteRate == 0 ? 0 : (int) ((bytes.length - 44) * 1000L / byteRate);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot stream " + url, e);
        }
    }
}
