/*
 * A USB connection tied to one interface, built entirely by the base class from a device
 * connection and that interface.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

public final class UsbInterfaceConnection extends UsbConnectionBase implements TaskMarker {
	public UsbInterfaceConnection(UsbDeviceConnection connection, UsbInterface usbInterface) {
		super(connection, usbInterface);
	}
}
