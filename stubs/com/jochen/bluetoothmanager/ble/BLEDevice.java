package com.jochen.bluetoothmanager.ble;

import android.os.Handler;
import android.os.Looper;

import com.jochen.bluetoothmanager.base.BaseDevice;
import com.jochen.bluetoothmanager.function.BluetoothReadCallback;
import com.jochen.bluetoothmanager.function.ReceiveDataCallback;
import com.jochen.bluetoothmanager.function.UUIDConfig;

import standin.BatteryMonitor;

/**
 * Stand-in for the BLE library's BLEDevice (the library is not served): a connection to a
 * battery-monitor stand-in instead of a radio. connectionState goes 0 (off), 1 (connecting), 3
 * (ready), each change raised as property 0xFF00 on the main looper; an MTU change is raised as
 * 0xFF01. Writes, reads and notifications reach the phone's side a few ms later, notifications in
 * packets of at most mtu - 3 bytes as the monitor sends them.
 */
public class BLEDevice extends BaseDevice {
    private static final long CONNECT_DELAY = 100;
    private static final long CONNECT_TIMEOUT = 5000;
    private static final long LATENCY = 10;
    public int connectionState;
    public int mtu = 23;
    private final UUIDConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ReceiveDataCallback receiveDataCallback;

    private final BatteryMonitor.Link link = new BatteryMonitor.Link() {
        @Override
        public int mtu() {
            return mtu;
        }

        @Override
        public void notify(byte[] packet) {
            final byte[] data = packet.clone();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (connectionState == 3 && receiveDataCallback != null) {
                        receiveDataCallback.onReceive(data);
                    }
                }
            }, LATENCY);
        }

        @Override
        public void lost() {
            handler.removeCallbacksAndMessages(null);
            connectionState = 0;
            mtu = 23;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyPropertyChanged(0xFF00);
                }
            });
        }
    };

    public BLEDevice(BaseDevice device, UUIDConfig config) {
        this(device.device, config);
    }

    public BLEDevice(BatteryMonitor device, UUIDConfig config) {
        super(device);
        this.config = config;
    }

    /**
     * Starts connecting; false when a connection is already up or on its way.
     */
    public boolean connect() {
        if (connectionState != 0) {
            return false;
        }
        connectionState = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (device.attach(link)) {
                    setState(3);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setState(0);
                        }
                    }, CONNECT_TIMEOUT);
                }
            }
        }, CONNECT_DELAY);
        return true;
    }

    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        device.detach(link);
        if (connectionState != 0) {
            setState(0);
        }
    }

    private void setState(int state) {
        connectionState = state;
        if (state == 0) {
            mtu = 23;
        }
        notifyPropertyChanged(0xFF00);
    }

    /**
     * Asks the monitor for an MTU; the one agreed (23 for monitors without MTU) is raised as 0xFF01.
     */
    public boolean setMTU(final int mtu) {
        if (connectionState != 3) {
            return false;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectionState == 3) {
                    BLEDevice.this.mtu = device.acceptMtu(mtu);
                    notifyPropertyChanged(0xFF01);
                }
            }
        }, LATENCY);
        return true;
    }

    public boolean write(byte[] data) {
        return write(config.writeService, config.writeCharacteristic, data);
    }

    /**
     * False when not connected or when data is longer than one write may be (mtu - 3).
     */
    public boolean write(final String service, final String characteristic, byte[] data) {
        if (connectionState != 3 || data == null || data.length > mtu - 3) {
            return false;
        }
        final byte[] copy = data.clone();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectionState == 3) {
                    device.write(service, characteristic, copy);
                }
            }
        }, LATENCY);
        return true;
    }

    public void read(final String service, final String characteristic, final BluetoothReadCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] value = connectionState == 3 ? device.read(service, characteristic) : null;
                if (value == null) {
                    callback.onReadFailure();
                } else {
                    callback.onReadSuccess(value);
                }
            }
        }, LATENCY);
    }

    public void registerReceiveDataCallback(ReceiveDataCallback callback) {
        this.receiveDataCallback = callback;
    }
}
