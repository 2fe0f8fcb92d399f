package com.mg.translation.utils;

import android.content.Context;
import android.os.Build;

import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.mg.base.Logger;

import java.util.Arrays;

/**
 * ML Kit availability checker for systems where native libraries might not be available.
 */
public class MlKitAvailability {
    /**
     * Cached result. available starts true, so it reads true until a probe has run.
     */
    private static boolean checked = false;
    private static boolean available = true;

    /**
     * Checks if ML Kit Text Recognition is available on this device.
     * This method checks both class availability and native library loading capability.
     * The result is cached until {@link #reset()} is called.
     *
     * @param context Application context
     * @return true if ML Kit is available, false otherwise
     */
    public static boolean isMlKitAvailable(Context context) {
        if (checked) {
            return available;
        }

        // checked is set before the probe runs, so a failed probe is not retried until reset() is
        // called.
        checked = true;

        // Loading the options class alone does not load native code. Building a client does, which
        // is what surfaces a missing library.
        try {
            // First check if the classes are available
            Class.forName("com.google.mlkit.vision.text.latin.TextRecognizerOptions");

            // Try to actually initialize ML Kit to verify native libraries are loaded
            // This will trigger the UnsatisfiedLinkError if native library is missing
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).close();

            Logger.error("ML Kit availability check: AVAILABLE");
            available = true;
        } catch (ClassNotFoundException e) {
            Logger.error("ML Kit classes not found: " + e.getMessage());
            available = false;
        } catch (UnsatisfiedLinkError e) {
            Logger.error("ML Kit native library not available: " + e.getMessage());
            available = false;
        } catch (Exception e) {
            Logger.error("ML Kit initialization failed: " + e.getMessage());
            available = false;
        }

        return available;
    }

    /**
     * Reset the availability check
     */
    public static void reset() {
        // This restores the initial state, so the next isMlKitAvailable call probes again.
        checked = false;
        available = true;
    }

    /**
     * Get ABI information
     */
    public static String getAbiInfo() {
        String[] abis = Build.SUPPORTED_ABIS;
        // For {"arm64-v8a","armeabi-v7a"} this gives "Primary ABI: arm64-v8a, All ABIs:
        // [arm64-v8a, armeabi-v7a]". An empty array gives "Primary ABI: unknown, All ABIs: []".
        return "Primary ABI: " + (abis.length > 0 ? abis[0] : "unknown") +
               ", All ABIs: " + Arrays.toString(abis);
    }
}
