/*
 * Declares the contract for a device view model. It scans for BleDevice entries and connects by
 * address or without one. It reports connection and scan status both as current values and as
 * Observable streams, and emits button indexes, soft-key codes and XYDataPacket input.
 */
package com.baijiayun.livecore.viewmodels;

import android.content.Context;

import android_serialport_api.XYDataPacket;
import android_serialport_api.ZXYBDeviceInfo;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPBleDevice;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

import io.reactivex.Observable;

import java.util.List;

public interface ZXYBVM {
    Observable<Integer> getObservableOfBtnIndex();

    Observable<Integer> getObservableOfSoftKey();

    Observable<XYDataPacket> getObservableOfXYDataPacket();

    Observable<BleDevice> getObservableOfScanDevice();

    Observable<LPConstants.ZXYBConnectStatus> getObservableOfConnectStatus();

    Observable<Boolean> getObservableOfScanStatus();

    LPConstants.ZXYBConnectStatus getConnectStatus();

    LPConstants.ZXYBConnectType getConnectType();

    List<LPBleDevice> getRecentBleDevices();

    void startScan();

    void stopScan();

    ZXYBDeviceInfo getConnectedDevice();

    void connectZXYB(String deviceAddress);

    void connectZXYB();

    void closeZXYB();

    /**
     * Takes two angles, a coordinate, a distance and a direction flag as plain values, and returns
     * nothing.
     */
    void setWorkRegion(int angleUp, int angleDown, int coordinate, int distance, boolean forward);

    void setWorkState(boolean workable);

    boolean enableUseHandWritingBoard();

    /**
     * Takes an Android Context, the only platform object this interface accepts.
     */
    void initZXYB(Context context);

    void destroy();
}
