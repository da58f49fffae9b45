// Stand-in for the USB mass-storage library, which is not served. Every device that UsbManager
// lists is taken as a stick whose first partition holds the files of the folder named by the
// system property "tdm.usb.root".
package app.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.usb.fs.FileNode;
import app.usb.fs.FileSystem;
import app.usb.partition.Partition;

public class UsbStorageDevice {
    public final UsbDevice usbDevice;
    public final Context context;
    public UsbDeviceConnection connection;
    public final List<Partition> partitions = new ArrayList<>();

    public UsbStorageDevice(UsbDevice usbDevice, Context context) {
        this.usbDevice = usbDevice;
        this.context = context;
    }

    public static UsbStorageDevice[] findDevices(Context context) {
        List<UsbStorageDevice> devices = new ArrayList<>();
        for (UsbDevice usbDevice : context.getSystemService(UsbManager.class).getDeviceList().values()) {
            devices.addAll(findDevices(usbDevice, context));
        }
        return devices.toArray(new UsbStorageDevice[0]);
    }

    public static List<UsbStorageDevice> findDevices(UsbDevice usbDevice, Context context) {
        ArrayList<UsbStorageDevice> devices = new ArrayList<>();
        devices.add(new UsbStorageDevice(usbDevice, context));
        return devices;
    }

    // Opens the device and reads its partition table; throws when the medium cannot be read.
    public void initialize() throws IOException {
        connection = context.getSystemService(UsbManager.class).openDevice(usbDevice);
        String root = System.getProperty("tdm.usb.root");
        if (connection == null || root == null || !new File(root).isDirectory()) {
            throw new IOException("Medium not ready");
        }
        partitions.add(new Partition(new FileSystem(new FileNode(new File(root)))));
    }
}
