package com.google.mlkit.common.model;

/**
 * Stand-in for ML Kit's model download conditions; the stand-in translator downloads nothing.
 */
public class DownloadConditions {

    private DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
