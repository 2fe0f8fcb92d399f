package com.mg.translation.http.result;

/** Youdao OCR answer; its regions carry a "x,y,w,h" bounding box. */
public class YoudaoOcrResult {

    public static class Region {
        private String boundingBox;

        public String getBoundingBox() {
            return boundingBox;
        }
    }
}
