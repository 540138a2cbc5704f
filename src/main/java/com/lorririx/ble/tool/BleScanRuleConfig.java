package com.lorririx.ble.tool;

/**
 * Which devices a scan reports (their names, matched exactly or as a part when fuzzy) and how long
 * it runs.
 */
public class BleScanRuleConfig {
    private boolean fuzzy;
    private String[] deviceNames;
    private long scanTimeOut;

    public boolean isFuzzy() {
        return fuzzy;
    }

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
