package com.lorririx.ble.version;

/**
 * Where the firmware versions are asked for, and the characteristic the firmware is written to.
 */
public class VersionConfig {
    private String upgrade;
    private String url;


    public String getUrl() {
        return url;
    }

    public static class Builder {
        private final VersionConfig config = new VersionConfig();

        public Builder setUpgrade(String upgrade) {
            config.upgrade = upgrade;
            return this;
        }

        public Builder setUrl(String url) {
            config.url = url;
            return this;
        }

        public VersionConfig build() {
            return config;
        }
    }
}
