package com.lorririx.ble.version;

/**
 * One firmware release as the version server lists it; force is 1 for a forced upgrade.
 */
public class VersionBean {
    public String version;
    public String download_url;
    public int force;
}
