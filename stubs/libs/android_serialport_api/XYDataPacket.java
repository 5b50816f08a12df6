/*
 * Replacement for the smart-pen (ZXYB) device library, which no registry serves: the type of one pen
 * data packet. Only the type is used here; no pen can be connected.
 */
package android_serialport_api;

public class XYDataPacket {
}
