/*
 * Plain holder whose fields are set and read through getters and setters with no checks. getData
 * and setData pass the array itself, not a copy, so changing the returned bytes changes the
 * record.
 */
package com.lorririx.battery.bean;

/**
 * One hourly history record read from a monitor: its raw voltage samples and the hour they
 * belong to.
 */
public class HistoricalData {
    /**
     * The id is a boxed Long, so it stays null until set, while the primitive long fields start at
     * 0.
     */
    private Long id;
    private long timestamp;
    private long requestTime;
    private long gtm;
    private byte[] data;
    private String mac;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getGtm() {
        return gtm;
    }

    public void setGtm(long gtm) {
        this.gtm = gtm;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
