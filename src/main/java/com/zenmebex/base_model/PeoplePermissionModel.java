/*
 * Converts between a packed integer permission value and a PermissionModel of eight boolean flags.
 * setPermission ORs one power-of-two constant into an int for each enabled flag. getPermission
 * tests the same bit positions to rebuild a fresh model, so each method undoes the other for those
 * bits. SOS is forced on in both directions whatever the input, and both methods are static and
 * keep no state.
 */
package com.zenmebex.base_model;

public class PeoplePermissionModel {
    /**
     * Bit flags packed into the permission value. The SOS bit is always set.
     */

    private final static int CURRENT_LOCATION_OR_DRIVE = 1;
    private final static int ARRIVE_OR_LEAVE_NOTIFICATION = 2;
    private final static int LOCATION_HISTORY = 4;
    private final static int SEND_LOCATION_WHEN_LOST = 32;
    private final static int SEND_LOCATION_WHEN_INCIDENT_NEARBY = 64;
    private final static int SAFETY_ZONE_INSIDE_CURRENT_LOCATION = 128;
    private final static int SAFETY_ZONE_OUTSIDE_CURRENT_LOCATION = 256;
    /**
     * DRIVE_BEHAVIOR and SEND_LOCATION_WHEN_SOS take 8 and 16, so the nine constants are distinct
     * single bits from 1 to 256 and OR-ing any of them never collides.
     */
    private final static int DRIVE_BEHAVIOR = 8;
    private final static int SEND_LOCATION_WHEN_SOS = 16;

    /**
     * Starts from zero and ORs in one bit for each true getter, so flags left false add nothing.
     * Example with a fresh PermissionModel: arrive/leave 2, SOS 16, lost 32, incident nearby 64
     * and outside-zone 256 give 2+16+32+64+256 = 370.
     */
    public static int setPermission(PermissionModel permissionModel) {
        int permission = 0;

        permission |= permissionModel.isCurrentLocationOrDrive() ? CURRENT_LOCATION_OR_DRIVE : 0;
        permission |= permissionModel.isArriveOrLeaveNotification() ? ARRIVE_OR_LEAVE_NOTIFICATION : 0;
        permission |= permissionModel.isLocationHistory() ? LOCATION_HISTORY : 0;
        // The condition is the constant true, so the model's own isSendLocationWhenSOS value is
        // never read and cannot clear bit 16.
        permission |= true ? SEND_LOCATION_WHEN_SOS : 0;
        permission |= permissionModel.isSendLocationWhenLost() ? SEND_LOCATION_WHEN_LOST : 0;
        permission |= permissionModel.isSendLocationWhenIncidentNearby() ? SEND_LOCATION_WHEN_INCIDENT_NEARBY : 0;
        // viewCurrentLocation is stored under bit 128, named SAFETY_ZONE_INSIDE_CURRENT_LOCATION.
        // getPermission reads bit 128 back into viewCurrentLocation, so the pairing round-trips.
        permission |= permissionModel.isViewCurrentLocation() ? SAFETY_ZONE_INSIDE_CURRENT_LOCATION : 0;
        permission |= permissionModel.isSafetyZoneOutsideCurrentLocation() ? SAFETY_ZONE_OUTSIDE_CURRENT_LOCATION : 0;

        return permission;
    }

    /**
     * Overwrites all eight fields of the new model, so the constructor defaults never show
     * through. Each test masks one bit and compares it with that bit's value, giving true only
     * when it is set. Bits other than 1, 2, 4, 32, 64, 128 and 256 are ignored. Example: 370
     * decodes to arrive/leave, lost, incident nearby and outside-zone true, and the other three
     * non-SOS flags false.
     */
    public static PermissionModel getPermission(int permission) {
        PermissionModel permissionModel = new PermissionModel();
        permissionModel.setCurrentLocationOrDrive((permission & (1 << 0)) == 1);
        permissionModel.setArriveOrLeaveNotification((permission & (1 << 1)) == 2);
        permissionModel.setLocationHistory((permission & (1 << 2)) == 4);
        // Bit 16 is not consulted here, so an input with that bit cleared still decodes with SOS
        // on.
        permissionModel.setSendLocationWhenSOS(true);
        permissionModel.setSendLocationWhenLost((permission & (1 << 5)) == 32);
        permissionModel.setSendLocationWhenIncidentNearby((permission & (1 << 6)) == 64);
        permissionModel.setViewCurrentLocation((permission & (1 << 7)) == 128);
        permissionModel.setSafetyZoneOutsideCurrentLocation((permission & (1 << 8)) == 256);
        return permissionModel;
    }

    /**
     * Mutable holder of the eight flags exchanged with the packed int; each getter or setter reads
     * or writes one field with no checks.
     */
    public static class PermissionModel {
        private boolean currentLocationOrDrive;
        private boolean arriveOrLeaveNotification;
        private boolean locationHistory;
        private boolean sendLocationWhenSOS;
        private boolean sendLocationWhenLost;
        private boolean sendLocationWhenIncidentNearby;
        private boolean viewCurrentLocation;
        private boolean safetyZoneOutsideCurrentLocation;

        /**
         * Defaults for a directly built model: arrive/leave, SOS, lost, incident nearby and
         * outside-zone are enabled, and the other three are disabled. Encoding these defaults
         * gives 370.
         */
        public PermissionModel() {
            currentLocationOrDrive = false;
            arriveOrLeaveNotification = true;
            locationHistory = false;
            sendLocationWhenSOS = true;
            sendLocationWhenLost = true;
            sendLocationWhenIncidentNearby = true;
            viewCurrentLocation = false;
            safetyZoneOutsideCurrentLocation = true;
        }

        public boolean isArriveOrLeaveNotification() {
            return arriveOrLeaveNotification;
        }

        public boolean isCurrentLocationOrDrive() {
            return currentLocationOrDrive;
        }

        public boolean isLocationHistory() {
            return locationHistory;
        }

        public boolean isSafetyZoneOutsideCurrentLocation() {
            return safetyZoneOutsideCurrentLocation;
        }

        public boolean isSendLocationWhenIncidentNearby() {
            return sendLocationWhenIncidentNearby;
        }

        public boolean isSendLocationWhenLost() {
            return sendLocationWhenLost;
        }

        public boolean isSendLocationWhenSOS() {
            return sendLocationWhenSOS;
        }

        public boolean isViewCurrentLocation() {
            return viewCurrentLocation;
        }

        public void setArriveOrLeaveNotification(boolean arriveOrLeaveNotification) {
            this.arriveOrLeaveNotification = arriveOrLeaveNotification;
        }

        public void setCurrentLocationOrDrive(boolean currentLocationOrDrive) {
            this.currentLocationOrDrive = currentLocationOrDrive;
        }

        public void setLocationHistory(boolean locationHistory) {
            this.locationHistory = locationHistory;
        }

        public void setSafetyZoneOutsideCurrentLocation(boolean safetyZoneOutsideCurrentLocation) {
            this.safetyZoneOutsideCurrentLocation = safetyZoneOutsideCurrentLocation;
        }

        public void setSendLocationWhenIncidentNearby(boolean sendLocationWhenIncidentNearby) {
            this.sendLocationWhenIncidentNearby = sendLocationWhenIncidentNearby;
        }

        public void setSendLocationWhenLost(boolean sendLocationWhenLost) {
            this.sendLocationWhenLost = sendLocationWhenLost;
        }

        public void setSendLocationWhenSOS(boolean sendLocationWhenSOS) {
            this.sendLocationWhenSOS = sendLocationWhenSOS;
        }

        public void setViewCurrentLocation(boolean viewCurrentLocation) {
            this.viewCurrentLocation = viewCurrentLocation;
        }

        @Override
        public String toString() {
            return "PermissionModel{" +
                    "currentLocationOrDrive=" + currentLocationOrDrive +
                    ", arriveOrLeaveNotification=" + arriveOrLeaveNotification +
                    ", locationHistory=" + locationHistory +
                    ", sendLocationWhenSOS=" + sendLocationWhenSOS +
                    ", sendLocationWhenLost=" + sendLocationWhenLost +
                    ", sendLocationWhenIncidentNearby=" + sendLocationWhenIncidentNearby +
                    ", viewCurrentLocation=" + viewCurrentLocation +
                    ", safetyZoneOutsideCurrentLocation=" + safetyZoneOutsideCurrentLocation +
                    '}';
        }
    }
}
