package scan;

/**
 * One advertisement seen by a scan: the advertised local name, the device address, the signal
 * strength in dBm and the raw scan record.
 */
public class BleScanDevice {
    private final String localName;
    private final String address;
    private final int rssi;
    private final byte[] manuData;

    public BleScanDevice(String localName, String address, int rssi, byte[] scanRecord) {
        this.localName = localName;
        this.address = address;
        this.rssi = rssi;
        this.manuData = scanRecord;
    }

    public String getLocalName() {
        return localName;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * The raw scan record; AdvertisementParser picks the manufacturer data out of it.
     */
    public byte[] getManuData() {
        return manuData;
    }
}
