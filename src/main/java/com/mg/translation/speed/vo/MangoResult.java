/*
 * Holds one parsed message of a streaming recognition socket for Gson: an error code, an action
 * name and a list of segments, each pairing a segment id with its sentence text and whether that
 * text is final.
 */
package com.mg.translation.speed.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A message of Youdao's streaming speech recognition socket, e.g.
 * {"action":"recognition","errorCode":"0","result":[{"seg_id":3,"st":{"sentence":"..","type":0}}]}.
 */
public class MangoResult {
    /**
     * Gson fills this int even when the socket sends the code as a quoted string such as "0".
     */
    private int errorCode;
    private String action;
    private List<MangoData> result;

    public int getErrorCode() {
        return errorCode;
    }

    public String getAction() {
        return action;
    }

    public List<MangoData> getResult() {
        return result;
    }

    public static class MangoData {
        /**
         * Maps the JSON key seg_id onto this camel-case field.
         */
        @SerializedName("seg_id")
        private int segId;
        private MangoDataSt st;

        public int getSegId() {
            return segId;
        }

        public MangoDataSt getSt() {
            return st;
        }
    }

    public static class MangoDataSt {
        /**
         * 0 final sentence, 1 partial.
         */
        private int type;
        private String sentence;

        public int getType() {
            return type;
        }

        public String getSentence() {
            return sentence;
        }
    }
}
