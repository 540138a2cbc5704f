/*
 * Immutable set of frame-layout settings for reading protocol data: head byte, header and tail
 * lengths, positions of the length and command fields, a length adjustment and commands to ignore.
 * Instances come only from Builder. Its build() checks the required values and returns null
 * instead of throwing when one is missing, so callers must test the result for null.
 */
package com.lorririx.ble.protocol;

public class ReadProtocolConfig {

    private int headLength;
    private byte head;
    private int lengthLocation;
    private int tailLength;
    private int cmdLocation;
    private byte[] ignoreCmd;
    private int lengthSub;

    /**
     * Private, so every instance is created through Builder.build().
     */
    private ReadProtocolConfig() {
    }

    public int getHeadLength() {
        return headLength;
    }

    public byte getHead() {
        return head;
    }

    public int getCmdLocation() {
        return cmdLocation;
    }

    /**
     * Returns the same array that was set on the builder, not a copy, so changes made through it
     * are seen by every holder of this config.
     */
    public byte[] getIgnoreCmd() {
        return ignoreCmd;
    }

    public int getTailLength() {
        return tailLength;
    }

    public int getLengthSub() {
        return lengthSub;
    }

    public int getLengthLocation() {
        return lengthLocation;
    }

    /**
     * Collects values through chained setters; each setter returns this, so all calls can be
     * joined in one expression.
     */
    public static class Builder {
        private int headLength;
        private byte head;
        private int lengthLocation;
        private int tailLength;
        private int cmdLocation;
        private byte[] ignoreCmd;
        private int lengthSub;

        public Builder setHeadLength(int headLength) {
            this.headLength = headLength;
            return this;
        }

        public Builder setTailLength(int tailLength) {
            this.tailLength = tailLength;
            return this;
        }

        public Builder setHead(byte head) {
            this.head = head;
            return this;
        }

        public Builder setCmdLocation(int cmdLocation) {
            this.cmdLocation = cmdLocation;
            return this;
        }

        public Builder setIgnoreCmd(byte[] ignoreCmd) {
            this.ignoreCmd = ignoreCmd;
            return this;
        }

        public Builder setLengthLocation(int lengthLocation) {
            this.lengthLocation = lengthLocation;
            return this;
        }

        public Builder setLengthSub(int lengthSub) {
            this.lengthSub = lengthSub;
            return this;
        }

        public ReadProtocolConfig build() {
            ReadProtocolConfig protocolConfig = new ReadProtocolConfig();
            // Zero counts as unset. headLength, lengthLocation, head and cmdLocation must be
            // non-zero and ignoreCmd must be non-null, or build returns null. tailLength and
            // lengthSub may stay 0. A head byte of 0x00 therefore cannot be configured.
            if (this.headLength == 0) {
                return null;
            }
            protocolConfig.headLength = this.headLength;

            if (this.lengthLocation == 0) {
                return null;
            }
            protocolConfig.lengthLocation = this.lengthLocation;

            protocolConfig.tailLength = this.tailLength;

            if (this.head == 0) {
                return null;
            }
            protocolConfig.head = this.head;

            if (this.cmdLocation == 0) {
                return null;
            }
            protocolConfig.cmdLocation = this.cmdLocation;

            if (this.ignoreCmd == null) {
                return null;
            }
            protocolConfig.ignoreCmd = this.ignoreCmd;

            protocolConfig.lengthSub = this.lengthSub;

            return protocolConfig;
        }
    }
}
