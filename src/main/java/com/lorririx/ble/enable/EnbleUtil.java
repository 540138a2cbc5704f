/*
 * Holds one static enable listener and forwards the enable result to it. bleOpen is
 * package-private, so only code in this package reports results.
 */
package com.lorririx.ble.enable;

import com.lorririx.ble.listener.BleEnableListener;

public class EnbleUtil {

    private static BleEnableListener enableListener = null;

    static void bleOpen(boolean enabled){
        // With no listener set, the result is dropped.
        if (enableListener != null){
            if(enabled){
                enableListener.success();
            }else {
                enableListener.fail();
            }
        }
    }

    public static BleEnableListener getEnableListener() {
        return enableListener;
    }

    public static void setEnableListener(BleEnableListener enableListener) {
        EnbleUtil.enableListener = enableListener;
    }
}
