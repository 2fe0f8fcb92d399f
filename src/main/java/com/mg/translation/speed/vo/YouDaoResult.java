package com.mg.translation.speed.vo;

/**
 * A message of Youdao's stream speech translation socket, e.g.
 * {"action":"recognition","errorCode":"0","result":{"context":"..","tranContent":"..","partial":false}}.
 */
public class YouDaoResult {
    private int errorCode;
    private String action;
    private YouDaoData result;

    public int getErrorCode() {
        return errorCode;
    }

    public String getAction() {
        return action;
    }

    public YouDaoData getResult() {
        return result;
    }

    public static class YouDaoData {
        /**
         * True while the sentence is still being recognised.
         */
        private boolean partial;
        /**
         * Recognised source text.
         */
        private String context;
        /**
         * Its translation.
         */
        private String tranContent;

        public boolean isPartial() {
            return partial;
        }

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }
    }
}
