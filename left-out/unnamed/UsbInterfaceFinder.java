/*
 * Base for matching a USB device by an interface class and subclass pair. findInterface scans the
 * device's interfaces by index and returns the first whose class and subclass both match, or null
 * if none do. Subclasses implement openConnection to build a UsbDeviceSession from the device and
 * a connection, which may throw IOException.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

public abstract class UsbInterfaceFinder {
    public final int interfaceClass;
    public final int interfaceSubclass;

    public UsbInterfaceFinder(int interfaceClass, int interfaceSubclass) {
        this.interfaceClass = interfaceClass;
        this.interfaceSubclass = interfaceSubclass;
    }

    public final UsbInterface findInterface(UsbDevice usbDevice) {
        // The loop returns on the first match, so when several interfaces match, the lowest index
        // wins.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface iface = usbDevice.getInterface(i);
            if (iface.getInterfaceClass() == this.interfaceClass && iface.getInterfaceSubclass() == this.interfaceSubclass) {
                return iface;
            }
        }
        return null;
    }

    public abstract UsbDeviceSession openConnection(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection) throws IOException;
}
