// Stand-in for the Pangle ad SDK: SDK configuration.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final String data;

    private TTAdConfig(String appId, String data) {
        this.appId = appId;
        this.data = data;
    }

    public String getAppId() {
        return appId;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private String appId;
        private String data;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        /**
         * These options are dropped, and only appId and data are kept, whereas the real builder
         * applies them.
         */
        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId, data);
        }
    }
}
