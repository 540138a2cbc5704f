package com.jochen.bluetoothmanager.function;

/**
 * Stand-in for the BLE library's UUIDConfig (the library is not served): the service and
 * characteristic UUIDs a BLEDevice notifies on and writes to.
 */
public class UUIDConfig {
    public final String notifyService;
    public final String notifyCharacteristic;
    public final String writeService;
    public final String writeCharacteristic;

    public UUIDConfig(String notifyService, String notifyCharacteristic, String writeService, String writeCharacteristic) {
        this.notifyService = notifyService;
        this.notifyCharacteristic = notifyCharacteristic;
        this.writeService = writeService;
        this.writeCharacteristic = writeCharacteristic;
    }
}
