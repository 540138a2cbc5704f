/*
 * Asks the user to turn Bluetooth on, reports the outcome through EnbleUtil, then closes itself.
 * If the adapter is already enabled, it reports success at once. Otherwise it starts the system
 * enable request and waits for its result.
 */
package com.lorririx.ble.enable;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.jochen.bluetoothmanager.utils.BluetoothUtils;

public class BleEnableActivity extends Activity {

    /**
     * Request code that onActivityResult matches to recognise the reply to the enable request.
     */
    private final static int REQUEST_BLE = 678;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (BluetoothUtils.isEnable()){
            EnbleUtil.bleOpen(true);
            finish();
        }else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_BLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_BLE:
                // A result code other than OK or CANCELED fires no callback, but the activity
                // still finishes.
                if (resultCode == RESULT_OK){
                    EnbleUtil.bleOpen(true);
                }else if (resultCode == RESULT_CANCELED){
                    EnbleUtil.bleOpen(false);
                }
                finish();
                break;
        }
    }
}
