package devicestandin;

import android.media.AudioManager;
import android.media.audiopolicy.AudioPolicy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * Stand-in for the audio service's side of phone-audio capture (Robolectric's AudioManager
 * registers no audio policy): a capture policy is accepted, so AudioRecord.Builder gives a
 * recorder whose samples the test feeds through ShadowAudioRecord.
 */
@Implements(AudioManager.class)
public class ShadowPlaybackCaptureAudioManager extends ShadowAudioManager {

    @Implementation
    protected static int registerAudioPolicyStatic(AudioPolicy policy) {
        // the audio service answers with a registration id, which the policy needs to make recorders
        policy.setRegistration("devicestandin:" + System.identityHashCode(policy));
        return AudioManager.SUCCESS;
    }
}
