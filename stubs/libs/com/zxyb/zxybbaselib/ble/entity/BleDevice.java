/*
 * Replacement for the smart-pen (ZXYB) device library, which no registry serves: the type of a scanned
 * Bluetooth pen. Only the type is used here; no pen can be scanned.
 */
package com.zxyb.zxybbaselib.ble.entity;

public class BleDevice {
}
