/*
 * Describes the running device with values from android.os.Build and gives it value equality,
 * hashing and a readable toString. Manufacturer and hardware are stored in fields at construction.
 * Model and device are read from Build each time a method needs them.
 */
package unnamed;

import android.os.Build;

public final class DeviceIdData {
    public final String manufacturer;
    public final String hardware;

    public DeviceIdData() {
        this.manufacturer = Build.MANUFACTURER;
        this.hardware = Build.HARDWARE;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceIdData)) {
            return false;
        }
        DeviceIdData that = (DeviceIdData) other;
        // Stored fields and the Build values are compared with ObjectUtils.equal; any mismatch
        // makes the objects unequal.
        if (!ObjectUtils.equal(this.manufacturer, that.manufacturer) || !ObjectUtils.equal(Build.MODEL, Build.MODEL) || !ObjectUtils.equal(this.hardware, that.hardware) || !ObjectUtils.equal(Build.DEVICE, Build.DEVICE)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the manufacturer's hash times 31. Model and hardware are then folded in
        // through EnumSupport.mixHash, and the device's hash is added last.
        int result = this.manufacturer.hashCode() * 31;
        int modelHash = EnumSupport.mixHash(result, Build.MODEL, 31);
        int hardwareHash = EnumSupport.mixHash(modelHash, this.hardware, 31);
        return Build.DEVICE.hashCode() + hardwareHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceIdData(manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", model=").append(Build.MODEL);
        sb.append(", hardware=").append(this.hardware);
        sb.append(", device=");
        // The device value and the closing character are added by
        // StringBuilderUtils.appendWithSeparator.
        return StringBuilderUtils.appendWithSeparator(sb, Build.DEVICE, ')');
    }
}
