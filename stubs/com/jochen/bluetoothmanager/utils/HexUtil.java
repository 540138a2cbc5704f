package com.jochen.bluetoothmanager.utils;

/**
 * Stand-in for the BLE library's HexUtil (the library is not served).
 */
public class HexUtil {
    /**
     * Lower-case hex, two digits a byte, no separators.
     */
    public static String formatHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                sb.append(String.format("%02x", b & 0xFF));
            }
        }
        return sb.toString();
    }
}
