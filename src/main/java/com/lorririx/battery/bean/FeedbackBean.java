package com.lorririx.battery.bean;

/**
 * The feedback post, sent as JSON.
 */
public class FeedbackBean {
    public String type;
    public String email;
    public String version;
    public String description;
    public String subject;
    public String[] files;
}
