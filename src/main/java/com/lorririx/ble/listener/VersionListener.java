/*
 * Receives a fetched version record, which may be null, or a failure.
 */
package com.lorririx.ble.listener;

import com.lorririx.ble.version.VersionBean;

public interface VersionListener {

    void success(VersionBean version);

    void fail();

}
