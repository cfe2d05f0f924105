package com.lanvivio.common.network.http;

/**
 * The envelope of every answer: {"status":{"code":0,"msg":"ok"},"result":{...}}.
 */
public class BaseDataContainer<T> {
    public Status status = new Status();

    public static class Status {
        public int code;
        public String msg = "";

        /**
         * Code 0 is a success; any other code carries the server's message in msg.
         */
        public boolean isSuc() {
            return code == 0;
        }
    }
}
