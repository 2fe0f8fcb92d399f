package com.mg.translation.speed.vo;

/**
 * A text message of Baidu's realtime speech translation socket:
 * {"code":0,"msg":"success","data":{"status":"STARTED"|"TRN"|"FINISHED",
 * "result":{"sn":"..","type":"MID"|"FIN","asr":"..","translation":".."}}}. A code other than 0 is
 * an error.
 */
public class BaiDuResult {
    private int code;
    private String msg;
    private BaiDuData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BaiDuData getData() {
        return data;
    }

    public static class BaiDuData {
        private String status;
        private BaiDuSentence result;

        public String getStatus() {
            return status;
        }

        public BaiDuSentence getResult() {
            return result;
        }
    }

    public static class BaiDuSentence {
        /**
         * Sentence id; later messages of the same sentence repeat it.
         */
        private String sn;
        /**
         * MID while the sentence goes on, FIN when it is final.
         */
        private String type;
        private String asr;
        private String translation;

        public String getSn() {
            return sn;
        }

        public String getType() {
            return type;
        }

        public String getAsr() {
            return asr;
        }

        public String getTranslation() {
            return translation;
        }
    }
}
