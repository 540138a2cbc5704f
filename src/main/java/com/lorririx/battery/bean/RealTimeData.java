/*
 * Pairs one voltage reading with an int timestamp; DeviceInfo.addCurVol uses the timestamp to keep
 * only recent readings.
 */
package com.lorririx.battery.bean;

public class RealTimeData {
    private int timestamp;
    private int voltage;

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }
}
