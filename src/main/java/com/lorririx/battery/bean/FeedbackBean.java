package com.lorririx.battery.bean;

/**
 * The feedback post, sent as JSON.
 */
public class FeedbackBean {
    private String type;
    private String email;
    private String version;
    private String description;
    private String subject;
    private String[] files;

    public void setType(String type) {
        this.type = type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }
}
