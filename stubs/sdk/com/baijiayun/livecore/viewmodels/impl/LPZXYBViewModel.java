/* Stand-in for the maker's live-class SDK: the smart-pen (handwriting board) view model. No pen can be found or connected here: scans end
 * at once with nothing found and the state stays disconnected. */
package com.baijiayun.livecore.viewmodels.impl;

import android.content.Context;

import android_serialport_api.XYDataPacket;
import android_serialport_api.ZXYBDeviceInfo;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPBleDevice;
import com.baijiayun.livecore.viewmodels.ZXYBVM;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class LPZXYBViewModel extends LPBaseViewModel implements ZXYBVM {
    private final BehaviorSubject<LPConstants.ZXYBConnectStatus> status = BehaviorSubject.createDefault(LPConstants.ZXYBConnectStatus.DISCONNECTED);
    private final BehaviorSubject<Boolean> scanning = BehaviorSubject.createDefault(false);
    private final PublishSubject<Integer> buttons = PublishSubject.create();
    private final PublishSubject<Integer> softKeys = PublishSubject.create();
    private final PublishSubject<XYDataPacket> packets = PublishSubject.create();
    private final PublishSubject<BleDevice> found = PublishSubject.create();

    public LPZXYBViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    @Override
    public Observable<Integer> getObservableOfBtnIndex() {
        return buttons;
    }

    @Override
    public Observable<Integer> getObservableOfSoftKey() {
        return softKeys;
    }

    @Override
    public Observable<XYDataPacket> getObservableOfXYDataPacket() {
        return packets;
    }

    @Override
    public Observable<BleDevice> getObservableOfScanDevice() {
        return found;
    }

    @Override
    public Observable<LPConstants.ZXYBConnectStatus> getObservableOfConnectStatus() {
        return status;
    }

    @Override
    public Observable<Boolean> getObservableOfScanStatus() {
        return scanning;
    }

    @Override
    public LPConstants.ZXYBConnectStatus getConnectStatus() {
        return status.getValue();
    }

    @Override
    public LPConstants.ZXYBConnectType getConnectType() {
        return LPConstants.ZXYBConnectType.BLE;
    }

    @Override
    public List<LPBleDevice> getRecentBleDevices() {
        return new ArrayList<>();
    }

    @Override
    public void startScan() {
        scanning.onNext(true);
        scanning.onNext(false);
    }

    @Override
    public void stopScan() {
        scanning.onNext(false);
    }

    @Override
    public ZXYBDeviceInfo getConnectedDevice() {
        return null;
    }

    @Override
    public void connectZXYB(String deviceAddress) {
        status.onNext(LPConstants.ZXYBConnectStatus.DISCONNECTED);
    }

    @Override
    public void connectZXYB() {
        status.onNext(LPConstants.ZXYBConnectStatus.DISCONNECTED);
    }

    @Override
    public void closeZXYB() {
        status.onNext(LPConstants.ZXYBConnectStatus.DISCONNECTED);
    }

    @Override
    public void setWorkRegion(int angleUp, int angleDown, int coordinate, int distance, boolean forward) {
    }

    @Override
    public void setWorkState(boolean workable) {
    }

    @Override
    public boolean enableUseHandWritingBoard() {
        return false;
    }

    @Override
    public void initZXYB(Context context) {
    }
}
