package com.lorririx.battery.bean;

/**
 * One trip decoded from the history: start and end in milliseconds and its length.
 */
public class DrivingRecordBean {
    private long startTime;
    private long endTime;
    private long time;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
