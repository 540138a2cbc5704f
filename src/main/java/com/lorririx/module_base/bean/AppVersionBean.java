package com.lorririx.module_base.bean;

/**
 * The app's current release as the upgrade server answers it. notice_type is "none", "remind" or
 * "force".
 */
public class AppVersionBean {
    private String title;
    private String info;
    private String notice_type;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getNotice_type() {
        return notice_type;
    }
}
