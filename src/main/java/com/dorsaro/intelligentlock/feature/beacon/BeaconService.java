package com.dorsaro.intelligentlock.feature.beacon;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.model.event.IbeaconEvent;

/**
 * Scans Bluetooth LE for a door iBeacon (started by PublicFun.openBeancon once Bluetooth is on and
 * its permissions are granted). The first iBeacon frame seen is posted as IbeaconEvent (the room
 * page then knows the user is at the door); then the scan stops and the service ends.
 */
public class BeaconService extends Service {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter mBluetoothAdapter;
    private boolean mScanning;
    private boolean mFound;

    private final BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Scan results arrive on a Bluetooth thread; the event is posted on the main thread.
            if (isIBeacon(scanRecord)) {
                mMainHandler.post(BeaconService.this::onBeaconFound);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while scanning changes nothing.
        if (!mScanning) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
            if (mBluetoothAdapter == null) {
                stopSelf();
                return START_NOT_STICKY;
            }
            mFound = false;
            // The adapter may still be turning on (PublicFun starts the service right after
            // enable()); then the scan does not start and the service ends.
            mScanning = mBluetoothAdapter.startLeScan(mScanCallback);
            if (!mScanning) {
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    private void onBeaconFound() {
        // Frames already queued after the first one are dropped.
        if (mFound) {
            return;
        }
        mFound = true;
        EventHelper.notifyOpenDoorIbeacon(new IbeaconEvent());
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Frames still arriving from the stopping scan post nothing.
        mFound = true;
        if (mScanning) {
            mBluetoothAdapter.stopLeScan(mScanCallback);
            mScanning = false;
        }
        mMainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * An iBeacon frame is an advertising record of type 0xFF (manufacturer data) starting with
     * Apple's company id 0x004C (little endian) and the iBeacon prefix 0x02 0x15, followed by the
     * 16-byte proximity UUID, major, minor and TX power (25 bytes of data in all).
     */
    static boolean isIBeacon(byte[] scanRecord) {
        if (scanRecord == null) {
            return false;
        }
        int pos = 0;
        while (pos < scanRecord.length) {
            int length = scanRecord[pos] & 0xFF;
            if (length == 0) {
                break;
            }
            int type = pos + 1 < scanRecord.length ? scanRecord[pos + 1] & 0xFF : -1;
            int data = pos + 2;
            if (type == 0xFF && length >= 26 && pos + length < scanRecord.length
                    && (scanRecord[data] & 0xFF) == 0x4C && (scanRecord[data + 1] & 0xFF) == 0x00
                    && (scanRecord[data + 2] & 0xFF) == 0x02 && (scanRecord[data + 3] & 0xFF) == 0x15) {
                return true;
            }
            pos += length + 1;
        }
        return false;
    }
}
