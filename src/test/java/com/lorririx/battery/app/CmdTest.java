/*
 * Checks Cmd's frames byte for byte: 0x0F, a length byte counting command through checksum, the
 * command, 0x00, the payload, the checksum, then 0xFF 0xFF.
 */
package com.lorririx.battery.app;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class CmdTest {
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void framesCarryHeaderLengthCommandPayloadChecksumAndTail() {
        assertArrayEquals(bytes(0x0F, 0x04, 0x08, 0x00, 0x00, 0x09, 0xFF, 0xFF), Cmd.getReplaceBattery());
        // The digits travel as the numbers 1 to 4, and 0x35 + 1 + 2 + 3 + 4 + 1 = 0x40 follows the
        // same sum as the history frame.
        assertArrayEquals(bytes(0x0F, 0x07, 0x35, 0x00, 1, 2, 3, 4, 0x40, 0xFF, 0xFF), Cmd.setPassword("1234"));
        // 1 + 0x30 + 0x02 + 0xD0 = 0x103: only the low byte is kept
        assertArrayEquals(bytes(0x0F, 0x06, 0x30, 0x00, 0x02, 0xD0, 0x00, 0x03, 0xFF, 0xFF), Cmd.getHistory2(720));
    }
}
