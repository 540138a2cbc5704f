package com.jochen.bluetoothmanager.utils;

/**
 * Stand-in for the BLE library's ProtocolUtils (the library is not served).
 */
public class ProtocolUtils {
    /**
     * Upper-case hex, bytes separated by a space.
     */
    public static String bytesToHexStr(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }
}
