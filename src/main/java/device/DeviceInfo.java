/*
 * Plain holder of install details: device id, package name, timestamp, version, fingerprint,
 * checksum, model and brand. It has no logic; each setter stores its argument as given and each
 * getter returns the field, so a field nobody set reads as null, or 0 for the long values.
 */
package device;

/** What is known of this install: id, package, version, stored fingerprint, and their checksum. */
public class DeviceInfo {
    private String deviceId;
    private String packageName;
    private long timestamp;
    private String version;
    private String fingerprint;
    /**
     * A long, so a stored 0 cannot be told apart from one never set.
     */
    private long checksum;
    private String model;
    private String brand;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }
}
