package InfineLib;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Hardware identifiers of this machine, read from the operating system's hardware records (the
 * DMI and block device entries under /sys). Each gives "" where it cannot be read.
 */
public class DiskUtils {

    public static String getSerialNumber(String drive) {
        return read("/sys/class/dmi/id/product_uuid");
    }

    public static String getMotherboardProduct() {
        return read("/sys/class/dmi/id/board_name");
    }

    public static String getMotherboard_Manufacturer() {
        return read("/sys/class/dmi/id/board_vendor");
    }

    public static String getMotherboardSN() {
        return read("/sys/class/dmi/id/board_serial");
    }

    public static String getDiskDrive_SN() {
        File[] disks = new File("/sys/block").listFiles();
        if (disks != null) {
            for (File disk : disks) {
                String serial = read(disk.getPath() + "/device/serial");
                if (!serial.isEmpty()) {
                    return serial;
                }
            }
        }
        return "";
    }

    private static String read(String path) {
        try {
            return Files.readString(Path.of(path)).trim();
        } catch (Exception ex) {
            return "";
        }
    }
}
